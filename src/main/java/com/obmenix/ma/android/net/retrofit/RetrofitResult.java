/*
 * Carries either a Retrofit response or a RetrofitException to RetrofitCallback's subclasses. The
 * response constructor classifies non-2xx replies as HTTP or CONVERSION errors; the throwable
 * constructor leaves retrofit and response null and holds a NETWORK or UNEXPECTED exception.
 */
package com.obmenix.ma.android.net.retrofit;

import java.io.IOException;
import java.net.HttpURLConnection;

import retrofit2.Response;
import retrofit2.Retrofit;

public class RetrofitResult<T> {

    private Response<T> response;
    private RetrofitException exception;
    private Retrofit retrofit;

    public RetrofitResult(Retrofit retrofit, Response<T> response, RetrofitException exception) {
        this.retrofit = retrofit;
        this.response = response;
        this.exception = exception;
    }

    public RetrofitResult(Retrofit retrofit, Response<T> response) {
        this.retrofit = retrofit;
        this.response = response;
        // A null response leaves both response and exception null, so a result can hold neither.
        if (response != null && !response.isSuccessful()) {
            this.exception = RetrofitException.fromErrorResponse(retrofit, response);
        } else {
            this.exception = null;
        }
    }

    public RetrofitResult(Throwable t) {
        this.exception = parseException(t);
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    public Response<T> getResponse() {
        return response;
    }

    public void setResponse(Response<T> response) {
        this.response = response;
    }

    public RetrofitException getException() {
        return exception;
    }

    public void setException(RetrofitException exception) {
        this.exception = exception;
    }

    private RetrofitException parseException(Throwable throwable) {

        RetrofitException e;
        if (throwable instanceof IOException) {
            e = RetrofitException.networkError((IOException) throwable);
        } else {
            e = RetrofitException.unexpectedError(throwable);
        }

        return e;
    }

    public T getResponseBody() {
        // Precondition: response must be set; on failure results it is null and this throws, so
        // check isSuccessful first.
        return response.body();
    }

    public boolean isSuccessful() {
        return response != null && response.isSuccessful();
    }

    public boolean isAccepted() {
        // A 202 also counts as successful, since Retrofit treats every 200 to 299 code so, hence
        // no exception is built for it.
        return response != null && response.code() == HttpURLConnection.HTTP_ACCEPTED;
    }

}
