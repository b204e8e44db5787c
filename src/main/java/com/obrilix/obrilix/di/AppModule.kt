/*
 * Supplies the HTTP stack as a chain: the logging interceptor feeds provideHttpClient, and that
 * client plus EncryptionUtil feed provideRestApi. No method is scoped, so each injection of
 * RestApi builds a new interceptor, client and Retrofit instance.
 */
package com.obrilix.obrilix.di

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.obrilix.obrilix.log
import com.obrilix.obrilix.network.rest.RestApi
import com.obrilix.obrilix.rest.utils.encryption.EncryptionUtil

import dagger.Module
import dagger.Provides

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The HTTP side of the newer part: logging, the client and the RestApi at the app's base URL
 * (the base_url setting, through EncryptionUtil).
 */
@Module
class AppModule {

    /**
     * Level BODY logs the headers and bodies of every request and response through log, with the
     * tag OkHttp.
     */
    @Provides
    fun provideLoggingInterceptor(): HttpLoggingInterceptor =
        HttpLoggingInterceptor(HttpLoggingInterceptor.Logger { log("OkHttp", it) })
            .setLevel(HttpLoggingInterceptor.Level.BODY)

    @Provides
    fun provideHttpClient(logging: HttpLoggingInterceptor): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(logging)
            .build()

    /**
     * getBaseUrl is read each time a RestApi is built. Retrofit's baseUrl throws
     * IllegalArgumentException if the URL's path does not end in a slash.
     */
    @Provides
    fun provideRestApi(encryption: EncryptionUtil, client: OkHttpClient): RestApi =
        Retrofit.Builder()
            .baseUrl(encryption.getBaseUrl())
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(RestApi::class.java)
}
