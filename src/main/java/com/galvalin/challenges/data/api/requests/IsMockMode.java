package com.galvalin.challenges.data.api.requests;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Qualifier annotation to denote when the API client should be in
 * mock response mode.
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface IsMockMode {}
