/*
 * Stand-in for the DCloud client SDK's response base (com.telberen.client, not to be had): the
 * type a request's createResponse answers with.
 */
package com.telberen.client;

public abstract class TelberenResponse {
}
