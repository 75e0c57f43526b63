/*
 * Groups the exception types the API layer uses to describe failures. The four HTTP-style failures
 * extend Throwable directly, which makes them checked; the connectivity and network failures
 * extend IOException so they can pass through I/O methods such as a client's execute.
 */
package com.galvalin.challenges.data.api;

import java.io.IOException;

public interface Errors {
    class UnauthorizedException extends Throwable {
        public UnauthorizedException(Throwable cause) {
            super(cause);
        }
    }

    class BadRequestException extends Throwable {
        public BadRequestException(Throwable cause) {
            super(cause);
        }
    }

    class PreconditionFailedException extends Throwable {
        public PreconditionFailedException(Throwable cause) {
            super(cause);
        }
    }

    class ForbiddenException extends Throwable {
        public ForbiddenException(Throwable cause) {
            super(cause);
        }
    }

    class NoConnectivityException extends IOException {
        public NoConnectivityException(Throwable cause) {
            super(cause);
        }

        /**
         * The no-argument form is the one the connectivity-aware client throws.
         */
        public NoConnectivityException() {
        }
    }

    class NetworkErrorException extends IOException {
        public NetworkErrorException(Throwable cause) {
            super(cause);
        }
    }
}
