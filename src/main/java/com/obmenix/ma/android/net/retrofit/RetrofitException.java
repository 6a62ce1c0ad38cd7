/*
 * Describes a failed call as one of five kinds, holding the HTTP response and parsed error body
 * for HTTP errors and the underlying throwable as cause for the others. fromErrorResponse turns a
 * non-2xx Retrofit response into one, decoding the error body with that Retrofit instance's
 * converters.
 */
package com.obmenix.ma.android.net.retrofit;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

public class RetrofitException extends Throwable {

    public enum Kind {
        HTTP,
        NETWORK,
        CONVERSION,
        CANCELLED,
        UNEXPECTED
    }

    private final Kind kind;
    private final Response response;
    private final ErrorResponse error;

    static RetrofitException fromErrorResponse(Retrofit retrofit, Response response) {

        RetrofitException e;
        try {
            // Using the converters registered on this Retrofit instance means error bodies decode
            // the same way as normal bodies.
            Converter<ResponseBody, ErrorResponse> converter = retrofit.responseBodyConverter(ErrorResponse.class, new Annotation[0]);
            ErrorResponse errorResponse = converter.convert(response.errorBody());
            e = httpError(response, errorResponse);

        } catch (IOException e1) {
            // An unreadable body becomes CONVERSION with the IOException as cause, and the HTTP
            // response is not kept.
            e = parsingError(e1);
        }

        return e;
    }

    public static RetrofitException httpError(Response response, ErrorResponse errorResponse) {
        return new RetrofitException(Kind.HTTP, response, null, errorResponse);
    }

    public static RetrofitException networkError(IOException exception) {
        return new RetrofitException(Kind.NETWORK, null, exception, null);
    }

    public static RetrofitException parsingError(IOException exception) {
        return new RetrofitException(Kind.CONVERSION, null, exception, null);
    }

    /**
     * Nothing in the app creates CANCELLED; cancelled calls are logged in RetrofitCallback
     * and skipped.
     */
    public static RetrofitException cancelledError(IOException exception) {
        return new RetrofitException(Kind.CANCELLED, null, exception, null);
    }

    public static RetrofitException unexpectedError(Throwable throwable) {
        return new RetrofitException(Kind.UNEXPECTED, null, throwable, null);
    }

    public RetrofitException(Kind kind, Response response, Throwable throwable, ErrorResponse error) {
        // Throwable sets the message to the cause's toString, or null without a cause, as for HTTP
        // errors.
        super(throwable);
        this.kind = kind;
        this.response = response;
        this.error = error;
    }

    public Kind getKind() {
        return kind;
    }

    public Response getResponse() {
        return response;
    }

    public ErrorResponse getError() {
        return error;
    }

    public String getErrorMessages() {
        // Example: NETWORK built from a SocketTimeoutException with message "timeout" returns
        // "java.net.SocketTimeoutException: timeout"; HTTP with a null parsed body returns null.
        return error != null ? error.errorMessages() : getMessage();
    }
}
