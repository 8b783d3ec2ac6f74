/*
 * Describes one request: the target URL, a Volley method constant, and a body fixed to an empty
 * JSON object.
 */
package biz.torrara.pgohost.network;

public class RequestModel {

    public String endpoint;

    public final String body = "{}";
    public int method;
}
