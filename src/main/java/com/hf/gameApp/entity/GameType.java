package com.hf.gameApp.entity;

public class GameType {
}
