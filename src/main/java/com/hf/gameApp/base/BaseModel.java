package com.hf.gameApp.base;

import java.io.Serializable;

/**
 * Base of the entities that are passed between screens.
 */
public class BaseModel implements Serializable {
}
