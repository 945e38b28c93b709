/*
 * Adds no fields or methods of its own to BaseBean.
 */
package com.example.administrator.teacherclient.bean.resource;

import com.example.administrator.teacherclient.bean.BaseBean;

public class ParentBean extends BaseBean {
}
