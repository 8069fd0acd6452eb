package com.example.appsbit.appsbit;

/**
 * One entry of the book list: its number and its title.
 */
public class Word {

    private String mNumber;
    private String mTitle;

    public Word(String number, String title) {
        mNumber = number;
        mTitle = title;
    }

    public String getNumber() {
        return mNumber;
    }

    public String getTitle() {
        return mTitle;
    }
}
