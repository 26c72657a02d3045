package com.ellenia.direto.utils

/**
 * The server answered, but not with what the request expects.
 */
class UnexpectedResponse : Exception()
