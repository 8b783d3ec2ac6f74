/*
 * Keeps one shared instance whose baseUrl is the prefix on which request endpoints are built.
 */
package biz.torrara.pgohost.network;

public class Constants {
    public static final Constants DEFAULT = new Constants();
    public String baseUrl = "https://www.api-host.example/api/account_member/";
}
