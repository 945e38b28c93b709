/*
 * Shared save path constant; being static final, it is inlined into callers.
 */
package com.example.administrator.teacherclient.data;

public class HttpUrlConsts
{
    public static final String SAVE_FILE_PATH = "";
}
