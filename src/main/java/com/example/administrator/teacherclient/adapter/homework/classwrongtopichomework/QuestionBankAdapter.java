/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.example.administrator.teacherclient.adapter.homework.classwrongtopichomework;

public class QuestionBankAdapter {
}
