package pipeline.core;

/**
 * Options of a pipeline request.
 */
public class RequestOptions {
}
