/*
 * Mutable error value holding a message, a numeric code and an optional string sub-code; the
 * three-argument constructor reuses the two-argument one, and subCode stays null unless it is
 * given.
 */
package cc.solrevel.android.netlib.dto;

/**
 * 请求错误信息
 */
public class ErrorData {
    private String msg;
    private int code;
    private String subCode;

    public ErrorData() {
    }

    public ErrorData(String msg, int code) {
        this.msg = msg;
        this.code = code;
    }

    public ErrorData(String msg, int code, String subCode) {
        this(msg, code);
        this.subCode = subCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getSubCode() {
        return subCode;
    }

    public void setSubCode(String subCode) {
        this.subCode = subCode;
    }
}
