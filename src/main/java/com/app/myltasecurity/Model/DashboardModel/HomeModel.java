package com.app.myltasecurity.Model.DashboardModel;

/**
 * One dashboard tile: its label and the drawable resource id of its icon.
 */
public class HomeModel {
    public String name;
    public int image;

    public HomeModel(String name, int image) {
        this.name = name;
        this.image = image;
    }
}
