/*
 * Declares an empty class with no fields or methods.
 */
package biz.torrara.pgohost.network;

public class Connectivity {
}
