/*
 * Plain mutable record; numeric codes start at -1, retries at 0, text fields are empty, and name
 * and code are null.
 */
package com.kuaishou.dfp.env.info;

public class EnvInfo {
    public String name;
    public String code;
    public int retries = 0;
    public String message = "";
    public String detail = "";
    public String path = "";
    public int errorCode = -1;
    public int status = -1;
    public int resultCode = -1;
    public String hint = "";
}
