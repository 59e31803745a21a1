package com.baidu.mobads.sdk.api;

/** Stand-in for Baidu's ad request parameters (ad service, not rebuilt). */
public final class RequestParameters {

    private RequestParameters() {
    }

    public static class Builder {
        public RequestParameters build() {
            return new RequestParameters();
        }
    }
}
