package cn.calsaza.hnbusiness.map.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import cn.calsaza.hnbusiness.map.model.NavMapInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择已安装的地图应用进行导航
 */
public class MapDialogFragment extends DialogFragment {

    /**
     * Arguments key under which newInstance stores the serialized NavMapInfo.
     */
    private static final String EXTRA_MAP_INFO = "MapDialogFragment.mapInfo";

    /**
     * Passing the destination through arguments rather than a field lets the system recreate the
     * fragment with the same data.
     */
    public static MapDialogFragment newInstance(NavMapInfo mapInfo) {
        MapDialogFragment fragment = new MapDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_MAP_INFO, mapInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // requireArguments throws if the fragment was created without arguments, for example with
        // the plain constructor.
        NavMapInfo info = (NavMapInfo) requireArguments().getSerializable(EXTRA_MAP_INFO);
        // Encoded once so that spaces, & or | in the name cannot break the query strings below.
        String name = Uri.encode(info.getName());
        // Latitude comes first: 23.1 and 113.3 give "23.1,113.3", which the Baidu, Google and
        // Yandex links use.
        String point = info.getLatitude() + "," + info.getLongitude();
        List<String> names = new ArrayList<>();
        List<Intent> intents = new ArrayList<>();
        // Names and intents are always added in pairs, so item i of the dialog maps to intent i;
        // with no app installed, both lists are empty and the dialog shows no items.
        if (info.isBaiduInstalled()) {
            names.add("百度地图");
            intents.add(navigation("baidumap://map/direction?destination=latlng:" + point + "|name:" + name
                    + "&coord_type=gcj02&mode=driving", "com.baidu.BaiduMap"));
        }
        if (info.isAmapInstalled()) {
            names.add("高德地图");
            intents.add(navigation("amapuri://route/plan/?dlat=" + info.getLatitude() + "&dlon=" + info.getLongitude()
                    + "&dname=" + name + "&dev=0&t=0", "com.autonavi.minimap"));
        }
        if (info.isGoogleInstalled()) {
            names.add("Google Maps");
            intents.add(navigation("google.navigation:q=" + point, "com.google.android.apps.maps"));
        }
        if (info.isYandexInstalled()) {
            names.add("Yandex Maps");
            intents.add(navigation("yandexmaps://maps.yandex.ru/?rtext=~" + point + "&rtt=auto", "ru.yandex.yandexmaps"));
        }
        // A tap on an item starts that app and closes the dialog.
        return new AlertDialog.Builder(requireActivity())
                .setItems(names.toArray(new String[0]), (dialog, which) -> startActivity(intents.get(which)))
                .create();
    }

    /**
     * setPackage limits the intent to that single app, so the chosen item never opens a different
     * map handler.
     */
    private static Intent navigation(String uri, String packageName) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(packageName);
    }
}
