/*
 * Callback that asks an implementer to reset its edit button.
 */
package com.example.administrator.teacherclient.interfaces.resource;

public interface IResourceRefresh {

    //重新设置编辑按钮
    void resetEditBtn();
}
