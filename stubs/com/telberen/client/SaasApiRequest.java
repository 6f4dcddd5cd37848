/*
 * Stand-in for the DCloud client SDK's SaaS API request (com.telberen.client): build() names the
 * API, its JSON body and its version through buildSaasApi. No DCloud server is reached here, so
 * nothing sends a built request.
 */
package com.telberen.client;

public abstract class SaasApiRequest {
    public abstract boolean build();

    public abstract TelberenResponse createResponse();

    /** True when the request names its API and has a body. */
    protected boolean buildSaasApi(String api, String body, String version) {
        return api != null && body != null;
    }
}
