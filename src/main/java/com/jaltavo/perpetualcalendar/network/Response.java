/*
 * Gson fills Status and Result only by these exact, capitalised names.
 */
package com.jaltavo.perpetualcalendar.network;

/**
 * The server's reply. Status is 200 when Result holds data.
 */
public class Response<T> {
    public int Status;
    public T Result;
}
