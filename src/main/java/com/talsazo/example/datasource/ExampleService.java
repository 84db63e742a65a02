/*
 * Declares two Retrofit endpoints as Kotlin suspend functions seen from Java. Each takes a
 * trailing Continuation and returns Object, which is either the result or a suspension marker.
 */
package com.talsazo.example.datasource;

import kotlin.coroutines.Continuation;

import request.LoginRequest;

import response.LoginResponse;
import response.ProfileResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ExampleService {
    @POST("account/login/mobile/")
    Object fetchLogin(@Body LoginRequest loginRequest, Continuation<? super LoginResponse> continuation);

    /**
     * The id argument replaces the {id} segment of the path.
     */
    @GET("account/profile/{id}")
    Object fetchProfile(@Path("id") int id, Continuation<? super ProfileResponse> continuation);

}
