package com.example.administrator.teacherclient.data.model.Homework;

/**
 * A text book's chapter nodes: the same tree as ClassTestTreeBean (DataBean is inherited from it).
 */
public class ClassTestSelectTextBookNodeBean extends ClassTestTreeBean {
}
