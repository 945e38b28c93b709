/*
 * Declares no members, so it has only the default constructor.
 */
package com.example.administrator.teacherclient.bean.homework.interact;

public class Category {
}
