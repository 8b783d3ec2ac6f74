/*
 * Holds the text, success flag and HTTP status of a reply; each ApiClient keeps one instance,
 * which its listeners overwrite on every callback.
 */
package biz.torrara.pgohost.network;

public class ResponseModel {
    public String payload;
    public boolean success;
    public int statusCode;

    @Override
    public String toString() {
        return "ResponseModel{" +
                "payload='" + payload + '\'' +
                ", success=" + success +
                ", statusCode=" + statusCode +
                '}';
    }
}
