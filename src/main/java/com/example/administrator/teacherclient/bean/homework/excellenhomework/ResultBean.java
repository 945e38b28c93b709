/*
 * Adds no fields or methods to BaseBean, so it carries only what BaseBean holds.
 */
package com.example.administrator.teacherclient.bean.homework.excellenhomework;

import com.example.administrator.teacherclient.bean.BaseBean;

public class ResultBean extends BaseBean {
}
