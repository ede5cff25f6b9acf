package pipeline.core;

/**
 * Parameters of a pipeline request.
 */
public class RequestParams {
}
