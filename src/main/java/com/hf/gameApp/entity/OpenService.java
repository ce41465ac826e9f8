/*
 * One game server opening: id, game id, game name, icon and type, server name and opening time.
 * toGame builds a fresh Game from these on every call, so setters on that Game leave this object
 * unchanged.
 */
package com.hf.gameApp.entity;

public class OpenService {

    private int id;
    private int gameId;
    private String gameName;
    private String gameIcon;
    private String gameType;
    private String serverName;
    private String openTime;

    public int getId() {
        return id;
    }

    public int getGameId() {
        return gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public String getGameIcon() {
        return gameIcon;
    }

    public String getGameType() {
        return gameType;
    }

    public String getServerName() {
        return serverName;
    }

    public String getOpenTime() {
        return openTime;
    }

    /**
     * The game of the server, as the detail screens take it.
     */
    public Game toGame() {
        Game game = new Game();
        game.setId(id);
        game.setGameId(gameId);
        game.setGameName(gameName);
        game.setGameIcon(gameIcon);
        game.setGameType(gameType);
        game.setServerName(serverName);
        // The opening time goes into the Game's serverTime as text, unparsed.
        game.setServerTime(openTime);
        return game;
    }
}
