/*
 * Holds three mutable strings that the constructor sets together and that can be read or replaced
 * one at a time through getters and setters, with no checks, so any of them may be null.
 */
package com.hf.gameApp.download;

public class StringTriple {

  private String first;
  private String second;
  private String third;

  public StringTriple(String first, String second, String third) {
    this.first = first;
    this.second = second;
    this.third = third;
  }

  public String getFirst() {
    return first;
  }

  public void setFirst(String first) {
    this.first = first;
  }

  public String getSecond() {
    return second;
  }

  public void setSecond(String second) {
    this.second = second;
  }

  public String getThird() {
    return third;
  }

  public void setThird(String third) {
    this.third = third;
  }
}
