/*
 * Describes one section of a classified listing: a type id and name, a label and label name, a
 * tag, and either a list of GameInfo label games or a list of Game open-server games. The itemType
 * field, set through setType, is what getItemType reports to ItemTypeProvider. That value
 * therefore decides the item type that any consumer of that interface sees for this section.
 */
package com.hf.gameApp.entity;

import com.hf.gameApp.base.BaseModel;
import com.hf.gameApp.adapter.entity.ItemTypeProvider;

import java.util.List;

public class HomeClassifyBean extends BaseModel implements ItemTypeProvider
{
    /**
     * Declares two type values, 1 and 2; nothing in this class checks itemType against them.
     */
    public final static int CLASSIFY_NORMAL = 1;
    public final static int CLASSIFY_OPEN_SERVER = 2;

    private String typeId;
    private String typeName;
    private int itemType;
    private int tag;
    private List<GameInfo> labelGames;
    private String gameLabelName;
    private int gameLabel;
    private List<Game> openGames;

    public void setTag(int tag)
    {
        this.tag = tag;
    }

    public int getTag()
    {
        return tag;
    }

    public List<GameInfo> getLabelGames()
    {
        return labelGames;
    }

    /**
     * Writes the same labelGames field as setLabelGames, so whichever of the two is called last
     * wins.
     */
    public void setGameList(List<GameInfo> labelGames)
    {
        this.labelGames = labelGames;
    }

    public String getGameLabelName()
    {
        return gameLabelName;
    }

    public int getGameLabel()
    {
        return gameLabel;
    }

    public void setGameLabelName(String gameLabelName)
    {
        this.gameLabelName = gameLabelName;
    }

    public void setGameLabel(int gameLabel)
    {
        this.gameLabel = gameLabel;
    }

    public String getTypeId()
    {
        return typeId;
    }

    public void setTypeId(String typeId)
    {
        this.typeId = typeId;
    }

    public String getTypeName()
    {
        return typeName;
    }

    public void setTypeName(String typeName)
    {
        this.typeName = typeName;
    }

    /**
     * getType and getItemType both return itemType.
     */
    public int getType()
    {
        return itemType;
    }

    public void setType(int type)
    {
        this.itemType = type;
    }

    public void setLabelGames(List<GameInfo> labelGames)
    {
        this.labelGames = labelGames;
    }

    public void setOpenGames(List<Game> openGames)
    {
        this.openGames = openGames;
    }

    public List<Game> getOpenGames()
    {
        return openGames;
    }

    @Override
    public int getItemType()
    {
        return itemType;
    }
}
