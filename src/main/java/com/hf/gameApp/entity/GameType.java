/*
 * Read-only pair of a game type's id and name, both strings.
 */
package com.hf.gameApp.entity;

public class GameType {

    private String typeId;
    private String typeName;

    public String getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }
}
