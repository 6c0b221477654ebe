package dev.dranovio.lambda.lambda;

/**
 * Stand-in for the dranovio one-argument lambda.
 */
@FunctionalInterface
public interface ArgLambdaExecutor<T> {
    void execute(T argument);
}
