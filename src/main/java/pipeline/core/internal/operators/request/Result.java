/*
 * Immutable pair of a Response and a RequestOptions, stored as passed; these options are held
 * apart from response.options.
 */
package pipeline.core.internal.operators.request;

import pipeline.core.RequestOptions;

/**
 * A pipeline request with the options it was made from.
 */
public class Result {

    public final Response response;
    public final RequestOptions options;

    public Result(Response response, RequestOptions options) {
        this.response = response;
        this.options = options;
    }
}
