package com.evlato.app.main;

import com.evlato.app.pojo.Assets;
import com.evlato.app.utils.Constants;
import com.evlato.app.utils.Utils;
import com.google.gson.Gson;

import java.io.IOException;

/** Fills Constants._assets with user 1's vehicles as the stand-in lists them (101..106). */
final class TestAssets {

    static void load() throws IOException {
        Assets assets = new Gson().fromJson(Utils.callApi().get_assets("1").execute().body().string(), Assets.class);
        Constants._assets.clear();
        Constants._assets.addAll(assets.list);
    }
}
