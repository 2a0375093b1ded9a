/*
 * Status code and message shared by response types; ResponseCallBack reads both.
 */
package com.jalrara.app.spbfq.http;

import java.io.Serializable;

public class BaseResponse implements Serializable {
    public int code;
    public String msg;
}
