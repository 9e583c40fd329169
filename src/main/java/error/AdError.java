/*
 * An ad failure's code, message and domain, fixed once built; toResponse passes all three into a
 * new AdResponse.
 */
package error;

import client.AdResponse;

public final class AdError {
    public final int code;
    public final String message;
    public final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public AdResponse toResponse() {
        return new AdResponse(code, message, domain);
    }
}
