package com.hf.gameApp.entity;

public class OpenService {
}
