/*
 * Empty Serializable base type that RequestCallback requires its model type to extend.
 */
package com.example.administrator.teacherclient.data.model;

import java.io.Serializable;

public class BaseModel implements Serializable {

}
