/*
 * Groups the app's exception types; every nested type is an IOException built from a message, so
 * code that catches IOException also catches each of them.
 */
package com.sellano.app.model

import java.io.IOException

sealed class AppException: IOException() {

  class ApiException(message: String) : IOException(message)
  class AuthorizationException(message: String) : IOException(message)
  class ConflictState(message: String) : IOException(message)
  class NetworkConnectionException(message: String) : IOException(message)
  class NotFoundException(message: String) : IOException(message)
  class UnexpectedServerResponseException(message: String) : IOException(message)
  class UnknownException(message: String) : IOException(message)
}
