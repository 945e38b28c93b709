/*
 * Shared success status code string; public but not final, so reassignable.
 */
package com.example.administrator.teacherclient.data;

public class HttpStutasConsts
{
    public static String REQUEST_SUCCESS = "200";
}
