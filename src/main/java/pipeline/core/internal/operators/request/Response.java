/*
 * Immutable value that bundles a request's params and options with a streaming flag and a count.
 * All fields are final and are stored exactly as passed, nulls included.
 */
package pipeline.core.internal.operators.request;

import pipeline.core.RequestOptions;
import pipeline.core.RequestParams;

/**
 * A pipeline request as built: its params, options, whether params stream, and the count.
 */
public class Response {

    public final RequestParams params;
    public final RequestOptions options;
    public final boolean streamParams;
    public final int count;

    public Response(RequestParams params, RequestOptions options, boolean streamParams, int count) {
        this.params = params;
        this.options = options;
        this.streamParams = streamParams;
        this.count = count;
    }
}
