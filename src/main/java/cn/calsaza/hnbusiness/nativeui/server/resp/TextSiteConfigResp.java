/*
 * Holds the UI text table that the server returns, built by Gson from one JSON object whose member
 * names are decimal index strings ("0" to "440"). Each @SerializedName ties one of those names to
 * one String field, and each field is read back through its own getter. Most getters return the
 * stored string unchanged. Those whose texts carry counts, prices, names or times instead return
 * the result of MultiLanguageHelper.getFormatText on the stored value. There is no constructor
 * logic and no setter, so deserialization alone fills the object, and any key missing from the
 * JSON leaves its field null.
 */
package cn.calsaza.hnbusiness.nativeui.server.resp;

import cn.calsaza.hnbusiness.function.helper.MultiLanguageHelper;

import com.google.gson.annotations.SerializedName;

/**
 * 配置接口返回
 *
 */
public class TextSiteConfigResp {

    /**
     * 文本
     */
    @SerializedName("0")
    private String conToolMarket;

    /**
     * Gson matches the name "1" exactly as a JSON member name, not as a position. A body sent as a
     * JSON array therefore cannot bind to this class: Gson fails with a syntax error instead of
     * filling fields in order.
     */
    @SerializedName("1")
    private String conToolHospital;

    /**
     * Gson's string adapter turns a JSON number or boolean under this key into its text form, so 2
     * arrives as "2". A nested object or array under the key fails the whole parse, not just this
     * field.
     */
    @SerializedName("2")
    private String conToolBusStation;

    @SerializedName("3")
    private String conToolBookStore;

    @SerializedName("4")
    private String conToolGym;

    @SerializedName("5")
    private String conToolServiceHall;

    @SerializedName("6")
    private String conToolGasStation;

    @SerializedName("7")
    private String conToolPoliceStation;

    @SerializedName("8")
    private String conToolPark;

    /**
     * getTextAll returns this value unchanged. For a body {"9":"All"} it yields "All"; when "9" is
     * absent or JSON null, it yields null.
     */
    @SerializedName("9")
    private String textAll;

    /**
     * Keys 10 through 16 fill the seven tab* fields. Each is returned as stored by the getter with
     * the matching name near the end of the class.
     */
    @SerializedName("10")
    private String tabEstateRecommend;

    @SerializedName("11")
    private String tabEstateResold;

    @SerializedName("12")
    private String tabEstateRent;

    @SerializedName("13")
    private String tabEnterpriseRecruit;

    @SerializedName("14")
    private String tabShortRecruit;

    @SerializedName("15")
    private String tabShortApply;

    @SerializedName("16")
    private String tabNewestResume;

    /**
     * getTextNoData returns this as stored. The class supplies no fallback text, so a response
     * without key "17" leaves the caller with null.
     */
    @SerializedName("17")
    private String textNoData;

    @SerializedName("18")
    private String textViewMore;

    @SerializedName("19")
    private String textLifeInfo;

    /**
     * Unlike the plain labels around it, this value (key 20) and textInfoPublishTime (key 21)
     * reach callers only through MultiLanguageHelper.getFormatText. Callers receive that helper's
     * result, never the raw string.
     */
    @SerializedName("20")
    private String textInfoCommentNum;

    @SerializedName("21")
    private String textInfoPublishTime;

    @SerializedName("22")
    private String textConTool;

    @SerializedName("23")
    private String textCityResold;

    @SerializedName("24")
    private String textYellowBook;

    @SerializedName("25")
    private String textRecommendEstate;

    /**
     * Both this key (26) and textEstateSize (27) are read through
     * MultiLanguageHelper.getFormatText in their getters. textPhone and the other labels down to
     * textHouseMap (keys 28 to 40) are returned raw.
     */
    @SerializedName("26")
    private String textEstatePriceUnit;

    @SerializedName("27")
    private String textEstateSize;

    @SerializedName("28")
    private String textPhone;

    @SerializedName("29")
    private String textFullView;

    @SerializedName("30")
    private String textSandTable;

    @SerializedName("31")
    private String textForSale;

    @SerializedName("32")
    private String textOnSale;

    @SerializedName("33")
    private String textOutOfSale;

    @SerializedName("34")
    private String textEndSale;

    @SerializedName("35")
    private String textResoldHouse;

    @SerializedName("36")
    private String textRentHouse;

    @SerializedName("37")
    private String textNewHouse;

    @SerializedName("38")
    private String textHouseInfo;

    @SerializedName("39")
    private String textManager;

    @SerializedName("40")
    private String textHouseMap;

    /**
     * Keys 41 through 44 (total price, average price, monthly rental, rent size) all go through
     * MultiLanguageHelper.getFormatText in their getters. None of their getters returns the stored
     * string directly.
     */
    @SerializedName("41")
    private String textEstateTotalPrice;

    @SerializedName("42")
    private String textEstateAvgPrice;

    @SerializedName("43")
    private String textMonthRental;

    //租房时,土地面积
    @SerializedName("44")
    private String textRentSize;

    //招聘
    @SerializedName("45")
    private String textRecruitApply;

    /**
     * Keys 45 to 49 are plain labels whose getters return them unchanged. The formatted run starts
     * again at textAge, key 50.
     */
    @SerializedName("46")
    private String textJobHunting;

    @SerializedName("47")
    private String textPeopleHunting;

    @SerializedName("48")
    private String textTop;

    @SerializedName("49")
    private String textHurry;

    /**
     * getTextAge, getTextExpectPosition and getTextExcpectLocation (keys 50 to 52) format their
     * values through MultiLanguageHelper. The next two keys, 53 and 54, are returned raw, and key
     * 55 is formatted again.
     */
    @SerializedName("50")
    private String textAge;

    @SerializedName("51")
    private String textExpectPosition;

    @SerializedName("52")
    private String textExcpectLocation;

    @SerializedName("53")
    private String textNewestEnterprise;

    @SerializedName("54")
    private String textCareerNews;

    /**
     * Read through MultiLanguageHelper.getFormatText by getTextReruitPositionNum. Changing that
     * getter to a plain return would hand callers the stored string directly.
     */
    @SerializedName("55")
    private String textReruitPositionNum;

    @SerializedName("56")
    private String textRecommendBusiness;

    @SerializedName("57")
    private String textVideo;

    @SerializedName("58")
    private String textSearch;

    @SerializedName("59")
    private String textSearchHint;

    @SerializedName("60")
    private String textHistorySearch;

    @SerializedName("61")
    private String textHotSearch;

    @SerializedName("62")
    private String textDating;

    @SerializedName("63")
    private String textNearbyDynamic;

    @SerializedName("64")
    private String textDatingAds;

    @SerializedName("65")
    private String textFlashSale;

    @SerializedName("66")
    private String textJobRecruit;

    @SerializedName("67")
    private String textLookForJob;

    @SerializedName("68")
    private String textMore;

    @SerializedName("69")
    private String textCityAtivity;

    /**
     * Key 70 is the only formatted value among keys 56 to 76. Every other getter in that range
     * returns the stored string as is.
     */
    @SerializedName("70")
    private String textSignNum;

    @SerializedName("71")
    private String textRentHouseRes;

    @SerializedName("72")
    private String textRentHouseResAds;

    @SerializedName("73")
    private String textViewMoreHouseRes;

    @SerializedName("74")
    private String textClassifiedInfo;

    @SerializedName("75")
    private String textClassifiedInfoAds;

    @SerializedName("76")
    private String textViewMoreInfo;

    /**
     * Key 77 (item price) and key 79 (image count) are formatted by their getters. Key 78, in
     * between, is returned raw, so the three neighbouring keys are not handled alike.
     */
    @SerializedName("77")
    private String textItemPrice;

    @SerializedName("78")
    private String textPriceNegotiate;

    @SerializedName("79")
    private String textImgNum;

    @SerializedName("80")
    private String textRecommendBusinessAds;

    @SerializedName("81")
    private String textViewMoreBusiness;

    @SerializedName("82")
    private String textJobApplyRecruit;

    @SerializedName("83")
    private String textJobApplyRecruitAds;

    @SerializedName("84")
    private String textViewMoreJobs;

    //闪购

    @SerializedName("85")
    private String textDelivered;

    /**
     * Key 86 is formatted by getTextFlashSaleHourField. Key 353 further down has a similar name
     * but is a separate field with its own getter, and neither value ever fills the other.
     */
    @SerializedName("86")
    private String textFlashSaleHourField;

    @SerializedName("87")
    private String textForFree;

    /**
     * This block of getters, through getTextReadNum, reads fields declared further down: keys 196
     * to 218 and 407 to 440. Java resolves field names inside method bodies regardless of
     * declaration order, so moving either part does not change behaviour.
     */
    public String getTextPassengerPublishTripHint() {
        return textPassengerPublishTripHint;
    }

    /**
     * Key 435 is the only value among keys 407 to 440 whose getter is not a plain return besides
     * 408, 413 and 414. All four pass through MultiLanguageHelper.getFormatText.
     */
    public String getTextCountOfYongCheInfo() {
        return MultiLanguageHelper.getFormatText(textCountOfYongCheInfo);
    }

    public String getTextPassengerWithItem() {
        return textPassengerWithItem;
    }

    public String getTextDriverLookForCargo() {
        return textDriverLookForCargo;
    }

    public String getTextTips() {
        return textTips;
    }

    public String getTextStartOff() {
        return textStartOff;
    }

    /**
     * Returns key 415 as stored. Given {"415":"Driver"} this yields "Driver", and a missing key
     * yields null.
     */
    public String getTextIamDriver() {
        return textIamDriver;
    }

    public String getTextPassengerYongChe() {
        return textPassengerYongChe;
    }

    public String getTextDialTelePhone() {
        return textDialTelePhone;
    }

    public String getTextStartPoint() {
        return textStartPoint;
    }

    public String getTextEndPoint() {
        return textEndPoint;
    }

    public String getTextWithPassenger() {
        return textWithPassenger;
    }

    public String getTextWithCargo() {
        return textWithCargo;
    }

    public String getTextRecentStart() {
        return textRecentStart;
    }

    public String getTextEverydayStart() {
        return textEverydayStart;
    }

    /**
     * Returns key 424 unchanged. When the response omits it, callers get null, not an empty
     * string.
     */
    public String getTextNoRelatedResults() {
        return textNoRelatedResults;
    }

    public String getTextDriverPublishTripHint() {
        return textDriverPublishTripHint;
    }

    public String getTextPublishTrip() {
        return textPublishTrip;
    }

    public String getTextNetworkOffline() {
        return textNetworkOffline;
    }

    public String getTextNetworkRefreshHint() {
        return textNetworkRefreshHint;
    }

    public String getTextRefresh() {
        return textRefresh;
    }

    public String getTextNoMore() {
        return textNoMore;
    }

    public String getTextLookForPassenger() {
        return textLookForPassenger;
    }

    public String getTextLookForCargo() {
        return textLookForCargo;
    }

    public String getTextLookForPassengerCar() {
        return textLookForPassengerCar;
    }

    public String getTextLookForCargoCar() {
        return textLookForCargoCar;
    }

    /**
     * Reads key 407, declared near the end of the field list. The value is not formatted.
     */
    public String getTextHomeDSearchHint() {
        return textHomeDSearchHint;
    }

    /**
     * Reads key 408. The existing comment on that field shows a sample holding an order count, and
     * this getter hands the stored template to MultiLanguageHelper.getFormatText instead of
     * returning it.
     */
    public String getTextRecentOrderCount() {
        return MultiLanguageHelper.getFormatText(textRecentOrderCount);
    }

    public String getTextHighQualityBusiness() {
        return textHighQualityBusiness;
    }

    public String getTextNearbyFood() {
        return textNearbyFood;
    }

    public String getTextTuanRank() {
        return textTuanRank;
    }

    public String getTextYouHui() {
        return textYouHui;
    }

    /**
     * Reads key 413, which is formatted, as is getTextYouHuiValue just below (key 414).
     * getTextYouHui above, key 412, is returned raw.
     */
    public String getTextDiscountValue() {
        return MultiLanguageHelper.getFormatText(textDiscountValue);
    }

    public String getTextYouHuiValue() {
        return MultiLanguageHelper.getFormatText(textYouHuiValue);
    }

    /**
     * The getters from here to getTextPending read keys 196 to 217, in key order except where
     * noted. Only getTextAveragePriceUnitEN among them applies MultiLanguageHelper.getFormatText.
     */
    public String getTextFindCommunity() {
        return textFindCommunity;
    }

    public String getTextEstateNews() {
        return textEstateNews;
    }

    public String getTextMortgageCalculation() {
        return textMortgageCalculation;
    }

    public String getTextCustomerPhone() {
        return textCustomerPhone;
    }

    public String getTextBuySellRentRental() {
        return textBuySellRentRental;
    }

    public String getTextFindManager() {
        return textFindManager;
    }

    public String getTextSaveTimeAndConvenient() {
        return textSaveTimeAndConvenient;
    }

    public String getTextViewAllManager() {
        return textViewAllManager;
    }

    public String getTextDelegateDirectly() {
        return textDelegateDirectly;
    }

    public String getTextHouseActivity() {
        return textHouseActivity;
    }

    public String getTextSign() {
        return textSign;
    }

    public String getTextSpecialEstate() {
        return textSpecialEstate;
    }

    public String getTextIntermediaryStore() {
        return textIntermediaryStore;
    }

    public String getTextEnterStore() {
        return textEnterStore;
    }

    public String getTextRent() {
        return textRent;
    }

    public String getTextSell() {
        return textSell;
    }

    public String getTextTeam() {
        return textTeam;
    }

    public String getTextDeal() {
        return textDeal;
    }

    public String getTextEstateMarketNews() {
        return textEstateMarketNews;
    }

    /**
     * Reads key 215, the one value in the 196 to 217 range passed to
     * MultiLanguageHelper.getFormatText.
     */
    public String getTextAveragePriceUnitEN() {
        return MultiLanguageHelper.getFormatText(textAveragePriceUnitEN);
    }

    public String getTextPricePending() {
        return textPricePending;
    }

    public String getTextPending() {
        return textPending;
    }

    /**
     * This is the only getter that tests for null first. If key "218" was absent or JSON null, it
     * returns "" and never calls MultiLanguageHelper. Any non-null value, including an empty
     * string, goes to getFormatText.
     */
    public String getTextReadNum() {
        return textReadNum == null ? "" : MultiLanguageHelper.getFormatText(textReadNum);
    }

    /**
     * Keys 88 to 91 fill fields without the text prefix. Only newestVersion among them is
     * formatted by its getter; skip, initHint and networkErrorHint are returned raw.
     */
    @SerializedName("88")
    private String skip;

    @SerializedName("89")
    private String newestVersion;

    @SerializedName("90")
    private String initHint;

    @SerializedName("91")
    private String networkErrorHint;

    /**
     * Keys 92 to 95 hold the labels for choosing an album style and its options. Each getter
     * returns its label unchanged.
     */
    @SerializedName("92")
    private String textChooseAlbumStyle;

    @SerializedName("93")
    private String textAlbum;

    @SerializedName("94")
    private String textCapture;

    @SerializedName("95")
    private String textFile;

    @SerializedName("96")
    private String textSelectCity;

    @SerializedName("97")
    private String textTypeSearchCity;

    @SerializedName("98")
    private String textCurrentLocCity;

    /**
     * Key 99 (retry) and key 100 (locating in progress) are both plain getters, like the rest of
     * the city-selection keys 96 to 100.
     */
    @SerializedName("99")
    private String textLocRetry;

    @SerializedName("100")
    private String textInLocate;

    /**
     * Keys 101 to 116 are plain texts, each returned as stored by its getter. None is formatted.
     */
    @SerializedName("101")
    private String textRecordTimeTooShort;

    @SerializedName("102")
    private String textLoginFirstHint;

    @SerializedName("103")
    private String textChooseCategoryHint;

    @SerializedName("104")
    private String textChooseAddressHint;

    @SerializedName("105")
    private String textChooseCityHint;

    @SerializedName("106")
    private String textFillInTitle;

    @SerializedName("107")
    private String textFillInPostContent;

    @SerializedName("108")
    private String textInUploadVideo;

    @SerializedName("109")
    private String textUploadFailed;

    @SerializedName("110")
    private String textInParse;

    @SerializedName("111")
    private String textParseFailed;

    @SerializedName("112")
    private String textInUploadPic;

    @SerializedName("113")
    private String textInUploadVoice;

    @SerializedName("114")
    private String textDataException;//数据异常

    @SerializedName("115")
    private String textInLocateHint;

    @SerializedName("116")
    private String textDownloadMapHint;

    /**
     * Key 117 is passed through MultiLanguageHelper.getFormatText by getTextNaviSomeWhere. The
     * keys on either side of it are returned raw.
     */
    @SerializedName("117")
    private String textNaviSomeWhere;

    @SerializedName("118")
    private String textWriteATitle;

    @SerializedName("119")
    private String textPublish;

    @SerializedName("120")
    private String textSaveToAlbum;

    @SerializedName("121")
    private String textFilter;

    /**
     * Keys 122 to 126 form an ordered scale from textQuiteSlow up to textQuiteFast, one label per
     * step. Each is returned unchanged.
     */
    @SerializedName("122")
    private String textQuiteSlow;

    @SerializedName("123")
    private String textSlow;

    @SerializedName("124")
    private String textNormal;

    @SerializedName("125")
    private String textFast;

    @SerializedName("126")
    private String textQuiteFast;

    @SerializedName("127")
    private String textPleaseWait;

    @SerializedName("128")
    private String textAllPics;

    @SerializedName("129")
    private String textUpgradeVIPHint;

    @SerializedName("130")
    private String textTapAndSpeak;

    @SerializedName("131")
    private String textTypeSomething;

    @SerializedName("132")
    private String textImage;

    @SerializedName("133")
    private String textLikeOperateHint;

    @SerializedName("134")
    private String textOnTheDirectionalStealth;

    @SerializedName("135")
    private String textRefuseToOpenDynamic;

    @SerializedName("136")
    private String textRefuseToOpemAlbum;

    @SerializedName("137")
    private String textPublishPost;

    @SerializedName("138")
    private String textPost;

    @SerializedName("139")
    private String textPostTitleHint;

    @SerializedName("140")
    private String textPostContentHint;

    @SerializedName("141")
    private String textSelectAddress;

    /**
     * Keys 143 and 145 are declared here, while 144 and 146 are declared later beside their
     * getters. Gson binds by name, not by position in the source, so each key needs only one field
     * anywhere in the class.
     */
    @SerializedName("143")
    private String textBack;
    @SerializedName("145")
    private String textPasteVideoUrl;

    /**
     * Keys 147 to 160 are plain labels. getTextFinishPicNum (key 161) is the next formatted one.
     */
    @SerializedName("147")
    private String textCancel;

    @SerializedName("148")
    private String textConfirm;

    @SerializedName("149")
    private String textFillInBounty;

    @SerializedName("150")
    private String textPleaseFillIn;

    @SerializedName("151")
    private String textBountyAnswerHint;

    @SerializedName("152")
    private String textRecordAgaign;

    @SerializedName("153")
    private String textFinish;

    @SerializedName("154")
    private String textTap;

    @SerializedName("155")
    private String textRecord;

    @SerializedName("156")
    private String textTapAndStartRecord;

    @SerializedName("157")
    private String textClickAndStartRecord;

    @SerializedName("158")
    private String textSearchAround;

    @SerializedName("159")
    private String textPostCategory;

    @SerializedName("160")
    private String textTypeTitle;

    /**
     * Read through MultiLanguageHelper.getFormatText, unlike the plain labels in keys 147 to 160
     * before it.
     */
    @SerializedName("161")
    private String textFinishPicNum;

    @SerializedName("162")
    private String textNoLocation;

    @SerializedName("163")
    private String textChooseVideo;

    @SerializedName("164")
    private String textPostSuccess;

    @SerializedName("165")
    private String textVideoTooLarge;

    @SerializedName("166")
    private String textVideoPathNoEmpty;

    /**
     * Keys 167 to 170 (live duration, online count, view count, time expired) are all formatted by
     * their getters. Key 171 after them is returned raw.
     */
    @SerializedName("167")
    private String textInLiveDuration;

    @SerializedName("168")
    private String textOnLineNum;

    @SerializedName("169")
    private String textViewNum;

    @SerializedName("170")
    private String textLiveTimeExpired;

    @SerializedName("171")
    private String textLiveExitHint;

    @SerializedName("172")
    private String textSaySomething;

    @SerializedName("173")
    private String textHot;

    @SerializedName("174")
    private String textImgOriginal;

    /**
     * Keys 175 to 182 fill eight fields in a row, and each getter returns its value unchanged.
     */
    @SerializedName("175")
    private String textChiHuang;

    @SerializedName("176")
    private String textFenTao;

    @SerializedName("177")
    private String textHaiLan;

    @SerializedName("178")
    private String textHongRun;

    @SerializedName("179")
    private String textHuiBai;

    @SerializedName("180")
    private String textJingDian;

    @SerializedName("181")
    private String textMaiCha;

    @SerializedName("182")
    private String textNongLie;

    /**
     * Keys 183 to 185 are map-provider labels returned as stored. Nothing in this class chooses
     * among them.
     */
    @SerializedName("183")
    private String textBaiduMap;

    @SerializedName("184")
    private String textGaodeMap;

    @SerializedName("185")
    private String textGoogleMap;

    @SerializedName("186")
    private String textCheckAndUpdate;

    @SerializedName("187")
    private String textInDownload;

    /**
     * Permission texts occupy keys 188 to 195 here. Two more sit elsewhere: key 219 (write
     * storage) and key 238 (camera plus storage).
     */
    @SerializedName("188")
    private String textRequestPermission;

    @SerializedName("189")
    private String textGoSetting;

    @SerializedName("190")
    private String textRecordPermisson;

    @SerializedName("191")
    private String textLocationPermission;

    @SerializedName("192")
    private String textCallPhonePermission;

    @SerializedName("193")
    private String textRecordAndCameraPermission;

    @SerializedName("194")
    private String textCameraPermission;

    @SerializedName("195")
    private String textSendMsgPermission;

    /**
     * The run from key 196 to 216 is declared here, but its getters sit near the top of the class.
     * Renaming a field means updating that earlier getter as well.
     */
    @SerializedName("196")
    private String textFindCommunity;

    @SerializedName("197")
    private String textEstateNews;

    @SerializedName("198")
    private String textMortgageCalculation;

    @SerializedName("199")
    private String textCustomerPhone;

    @SerializedName("200")
    private String textBuySellRentRental;

    @SerializedName("201")
    private String textFindManager;

    @SerializedName("202")
    private String textSaveTimeAndConvenient;

    @SerializedName("203")
    private String textViewAllManager;

    @SerializedName("204")
    private String textDelegateDirectly;

    @SerializedName("205")
    private String textHouseActivity;

    @SerializedName("206")
    private String textSign;

    @SerializedName("207")
    private String textSpecialEstate;

    @SerializedName("208")
    private String textIntermediaryStore;

    @SerializedName("209")
    private String textEnterStore;

    @SerializedName("210")
    private String textRent;

    @SerializedName("211")
    private String textSell;

    @SerializedName("212")
    private String textTeam;

    @SerializedName("213")
    private String textDeal;

    @SerializedName("214")
    private String textEstateMarketNews;

    @SerializedName("215")
    private String textAveragePriceUnitEN;

    @SerializedName("216")
    private String textPricePending;

    /**
     * Key 237 is declared between 216 and 217, out of numeric order. Gson does not care about that
     * order; what matters is that no two fields in the class share a serialized name, because Gson
     * rejects such a class with an exception when it builds the adapter.
     */
    @SerializedName("237")
    private String textRecommendStore;

    @SerializedName("217")
    private String textPending;

    /**
     * Key 218 is the one value whose getter guards against null before formatting. With
     * {"218":null}, getTextReadNum returns "".
     */
    @SerializedName("218")
    private String textReadNum;

    /**
     * Key 219 is read raw by getTextWriteStoragePermission, which is declared well below, among
     * keys 220 to 237.
     */
    @SerializedName("219")
    private String textWriteStoragePermission;

    @SerializedName("220")
    private String textHasSaveImageToAlbum;

    @SerializedName("221")
    private String textSaveImage;

    @SerializedName("222")
    private String textRecruitSearchHint;

    @SerializedName("223")
    private String textNewestRecommendEnterprise;

    @SerializedName("224")
    private String textNewestRecruitPosition;

    @SerializedName("225")
    private String textShowMore;

    @SerializedName("226")
    private String textDial;

    @SerializedName("227")
    private String textInLoading;

    /**
     * Keys 228 to 231 name four job kinds, each returned unchanged by its getter.
     */
    @SerializedName("228")
    private String textFullTimeJob;

    @SerializedName("229")
    private String textPartTimeJob;

    @SerializedName("230")
    private String textTemporaryJob;

    @SerializedName("231")
    private String textPractiseJob;

    @SerializedName("232")
    private String textResoldSearchHint;

    @SerializedName("233")
    private String textNewestSettleStore;

    @SerializedName("234")
    private String textBusiness;
    @SerializedName("235")
    private String textPerson;

    @SerializedName("236")
    private String textRecommendInfo;//推荐信息

    @SerializedName("245")
    private String textRecommendTop;

    @SerializedName("246")
    private String textNewestPost;

    @SerializedName("247")
    private String textImagePost;

    @SerializedName("248")
    private String textVideoPost;

    @SerializedName("249")
    private String textSpecialArea; //专区

    @SerializedName("250")
    private String textGoodChoiceForYou; //为您精选

    /**
     * Key 238 begins the 238 to 244 run declared after key 250.
     */
    @SerializedName("238")
    private String textCameraStoragePermission;
    /**
     * Keys 239, 240, 241 and 244 are formatted by their getters. Keys 242 and 243 are plain, so
     * counts shown in a watermark come from the helper while the search hint and check-in label do
     * not.
     */
    @SerializedName("239")
    private String textPostUserCount; //发帖人水印文案12
    @SerializedName("240")
    private String textPostViewCount; //浏览人水印文案1万 1万+
    @SerializedName("241")
    private String textTodayPostCount; //今日帖数水印文案132
    @SerializedName("242")
    private String textPostSearchHint;//帖子搜索提示
    @SerializedName("243")
    private String textCheckIn; //打卡
    @SerializedName("244")
    private String textPersonReadNum; //浏览8

    /**
     * Key 251 is returned raw. Keys 252 to 258, all seven of them, are passed to
     * MultiLanguageHelper.getFormatText.
     */
    @SerializedName("251")
    private String textTakeOutSearchHint; //外卖搜索提示
    @SerializedName("252")
    private String textMonthSales; //月销量28
    @SerializedName("253")
    private String textStartPrice; //起送价$13
    @SerializedName("254")
    private String textDeliveryPrice; //配送费$13
    @SerializedName("255")
    private String textFullReduction; //满减$13
    @SerializedName("256")
    private String textDeliveryDuration; //平均时长$13
    /**
     * The sample in the existing comment has two interpolated slots. The getter forwards the
     * stored template to MultiLanguageHelper.getFormatText and does not fill any slot itself.
     */
    @SerializedName("257")
    private String textFirstDiscountInfo; // \(obj.createtime)出单立享\(obj.firstDiscount)个优惠
    @SerializedName("258")
    private String textDiscountInfo; // \(obj.createtime)出单\(obj.discount)

    /**
     * Keys 259 to 272 form the friend-related group. Only key 262 (send to someone) is formatted;
     * the other thirteen getters return their values unchanged.
     */
    @SerializedName("259")
    private String textApplyAddFriend; //8条新申请
    @SerializedName("260")
    private String textAddFriend; //添加好友
    @SerializedName("261")
    private String textAgree; //同意
    /**
     * getTextSendToSomeOne sends this value through MultiLanguageHelper.getFormatText.
     */
    @SerializedName("262")
    private String textSendToSomeOne; //发送给xxx
    @SerializedName("263")
    private String textSend; //发送
    @SerializedName("264")
    private String textSearchFriend; //搜索好友
    @SerializedName("265")
    private String textSendLocation; //发送地点
    @SerializedName("266")
    private String textSearchLocation; //搜索地点
    @SerializedName("267")
    private String textApplyMsg; //加我为好友, 附带验证信息
    @SerializedName("268")
    private String textLocation; //地点
    @SerializedName("269")
    private String textCaptureAndShot; //拍摄
    @SerializedName("270")
    private String textRecommendFriend; //推荐好友
    @SerializedName("271")
    private String textAddFriendSuccess; //添加成功,可以开始聊天了
    @SerializedName("272")
    private String textAddFriendFailed; //添加失败,请稍后重试

    //底部导航
    @SerializedName("273")
    private String textOverallNav; //综合
    /**
     * The bottom-navigation labels run from key 273 to 277, and all five getters are plain
     * returns.
     */
    @SerializedName("274")
    private String textHomepage; //首页
    @SerializedName("275")
    private String textMessage; //消息
    @SerializedName("276")
    private String textVipCenter; //vip中心
    @SerializedName("277")
    private String textMyPage; //我的
    /**
     * Key 278 is returned as stored. If it is absent, getTextToastAccountOffline yields null.
     */
    @SerializedName("278")
    private String textToastAccountOffline; //您的账号在其他设备上登录
    //--------------短视频/关注/首页------------
    @SerializedName("279")
    private String textSticky; //置顶
    @SerializedName("280")
    private String textSpecific; //指定
    @SerializedName("281")
    private String textGoSpecific; //去指定
    @SerializedName("282")
    private String textEveryonesConcern; //大家都在关注
    @SerializedName("283")
    private String textConcern; //关注
    @SerializedName("284")
    private String textHasConcern; //已关注
    @SerializedName("285")
    private String textAllChannel; //全部频道
    @SerializedName("286")
    private String textNews; //消息
    @SerializedName("287")
    private String textMediaNum; //发布数量
    @SerializedName("288")
    private String textMy; //我的
    @SerializedName("289")
    private String textAd; //广告
    @SerializedName("290")
    private String textClickStart; //点击开始
    @SerializedName("291")
    private String textContinueLive; //继续直播
    @SerializedName("292")
    private String textLiveCharsLimit; //直播消息不超过60个字
    @SerializedName("293")
    private String textShare; //分享
    @SerializedName("294")
    private String textLongAndRecord; //长按录制
    @SerializedName("295")
    private String textPublishVideoHint; //发布视频会在您的主页中展示
    @SerializedName("296")
    private String textFollowSuccess; //关注成功
    @SerializedName("297")
    private String textRewards; //打赏
    @SerializedName("298")
    private String textReport; //举报
    /**
     * The sample in the existing comment carries a "%@" marker. getTextReportSomeOneVideo passes
     * the stored text to MultiLanguageHelper.getFormatText, so callers never see the marker
     * through this getter unless the helper leaves it in place.
     */
    @SerializedName("299")
    private String textReportSomeOneVideo; //举报%@的视频
    @SerializedName("300")
    private String textFillInContactPhone; //请填写您的联系电话
    @SerializedName("301")
    private String textSelectReportCategory; //请选择举报类型
    @SerializedName("302")
    private String textFillInReportHint; //请简要描述问题，以便我们更快地解决
    @SerializedName("303")
    private String textSubmit; //提交
    /**
     * Keys 304 to 307, 309 and 311 are formatted by their getters. Keys 308 and 310 among them are
     * plain.
     */
    @SerializedName("304")
    private String textNumberOfComment; //1条评论
    @SerializedName("305")
    private String textViewComment; //查看全部
    @SerializedName("306")
    private String textNumberOfReply; //2条回复
    @SerializedName("307")
    private String textNumberOfSameCommodity; //7个同款
    @SerializedName("308")
    private String textSpeakYourOpinion; //说说你的看法
    @SerializedName("309")
    private String textReplySomeone; //回复xxx
    @SerializedName("310")
    private String textMyAlbum; //我的相册
    @SerializedName("311")
    private String textNumberOfPhotos; //6张照片
    @SerializedName("312")
    private String textPreview; //预览
    @SerializedName("313")
    private String textCannotSelectVideoInPic; //选择图片时不能选择视频
    @SerializedName("314")
    private String textCannotSelectPicInVideo; //选择视频时不能选择图片
    @SerializedName("315")
    private String textSelectVideo; //选择视频
    @SerializedName("316")
    private String textFrontCamera; //前置
    @SerializedName("317")
    private String textBackCamera; //后置
    @SerializedName("318")
    private String textBeauty; //美颜
    @SerializedName("319")
    private String textFlashLight; //灯
    @SerializedName("320")
    private String textCapture15Seconds; //拍摄15s
    @SerializedName("321")
    private String textCapture60Seconds; //拍摄60s
    @SerializedName("322")
    private String textCaptureRetry; //重拍
    @SerializedName("323")
    private String textConfirmDeleteLastVideoPart; //确定删除上一段
    @SerializedName("324")
    private String textDelete; //删除
    @SerializedName("325")
    private String textExit; //退出
    @SerializedName("326")
    private String textCaptureVideoRetry; //重新拍摄
    @SerializedName("327")
    private String textVideoTooFullToDelete; //视频太多
    @SerializedName("328")
    private String textInUpload; //上传中
    @SerializedName("329")
    private String textStandard; //标准
    @SerializedName("330")
    private String textCheckCurrentCity; //检查当前城市
    @SerializedName("331")
    private String textToggleCity; //选择城市
    /**
     * Key 332 is formatted by getTextRewardsToSomeone. Keys 333 and 334 next to it are returned
     * raw.
     */
    @SerializedName("332")
    private String textRewardsToSomeone; //给xxx打赏
    @SerializedName("333")
    private String textOtherMoneyRewards; //其他金额
    @SerializedName("334")
    private String textMaxRewardsLimit; //打赏金额不可超出25
    @SerializedName("335")
    private String textPrivacyGuide; //隐私指引
    /**
     * getTextPrivacyTip1 formats key 336. getTextPrivacyTip2 returns key 337 exactly as stored.
     */
    @SerializedName("336")
    private String textPrivacyTip1; //欢迎您使用%
    @SerializedName("337")
    private String textPrivacyTip2; //在您使用使用%
    @SerializedName("338")
    private String textIKnow; //我知道了
    @SerializedName("339")
    private String textLiveImageMsg; //已开启大图发言
    @SerializedName("340")
    private String textLiveRedPacketMsg; //XxxXx发了一个红包
    /**
     * Keys 341 and 342 are formatted by their getters, while key 340 just above is returned raw.
     */
    @SerializedName("341")
    private String textLiveGiftMsg; //xxx送出1xXx
    @SerializedName("342")
    private String textLiveRewardMsg; //xxx 打赏出1xXx
    @SerializedName("343")
    private String textCopyLink; //复制网址
    @SerializedName("344")
    private String textCopySuccess; //复制成功
    @SerializedName("345")
    private String textDisagree; //不同意
    @SerializedName("346")
    private String textMall; //商城
    @SerializedName("347")
    private String textCategory; //分类
    @SerializedName("348")
    private String textShoppingCart; //购物车
    @SerializedName("349")
    private String textCommodity; //商品
    @SerializedName("350")
    private String textShop; //店铺
    @SerializedName("351")
    private String textTypeCommodityKeywords; //输入商品关键词
    @SerializedName("352")
    private String textSelectionActivity; //精选活动
    /**
     * Key 353 is formatted by getTextFlashSalesHour. This key is distinct from key 86, read by
     * getTextFlashSaleHourField.
     */
    @SerializedName("353")
    private String textFlashSalesHour; //现在仅差%营
    @SerializedName("354")
    private String textSecKill; //秒杀价
    @SerializedName("355")
    private String textNumberOfCommodity;
    @SerializedName("356")
    private String textSalesRank; //销售榜
    @SerializedName("357")
    private String textSpecialRank; //特卖榜
    @SerializedName("358")
    private String textHotRank; //热销榜
    @SerializedName("359")
    private String textPopularRank; //新品榜
    @SerializedName("360")
    private String textUpdateEvery12Clock; //每日12点 更新
    /**
     * Key 361 goes through MultiLanguageHelper.getFormatText. It is the only formatted key among
     * 354 to 365.
     */
    @SerializedName("361")
    private String textNumberOfCommoditySales; //为每个商品被%人购买
    @SerializedName("362")
    private String textSelectionCommodity; //精选商品
    @SerializedName("363")
    private String textToBeStart; //待开始
    @SerializedName("364")
    private String textFlashSecKill; //抢秒杀
    @SerializedName("365")
    private String textFromTheEndOfField; //距结束%营
    /**
     * Keys 366, 373 and 375 are formatted by their getters. The group-buy labels between them are
     * returned raw.
     */
    @SerializedName("366")
    private String textTuanCount; //已团%件
    @SerializedName("367")
    private String textTicket; //优惠券
    @SerializedName("368")
    private String textNewestBusiness; //最新商家
    @SerializedName("369")
    private String textHotGroupTuan; //热门拼团
    @SerializedName("370")
    private String textGroupTuanAd; //今日推荐拼团
    @SerializedName("371")
    private String textGroupTuanSuccess; //团购成功
    @SerializedName("372")
    private String textOpenTuan; //开团
    @SerializedName("373")
    private String textBeingTuanCount; //%人正在拼团
    @SerializedName("374")
    private String textGoPurchase; //去购买
    @SerializedName("375")
    private String textHasTuanCount; //已售%件
    @SerializedName("376")
    private String textRecommendTuan; //推荐拼团
    @SerializedName("377")
    private String textRecommendTuanAd; //拼团花花
    @SerializedName("378")
    private String textTagRec; //推荐
    @SerializedName("379")
    private String textTagHot; //热销
    @SerializedName("380")
    private String textHotTopic; //热门话题
    @SerializedName("381")
    private String textInteractiveDating; // 互动约会专属场景版
    @SerializedName("382")
    private String textRecVIP; //推荐会员
    @SerializedName("383")
    private String textProfessionalMatcher; //专业匹配&查看更多
    @SerializedName("384")
    private String textHotDiscussPost; //热门讨论帖子
    /**
     * Key 385 is formatted by getTextCountOfParticipateDiscuss. The remaining keys from 378 to 395
     * are plain.
     */
    @SerializedName("385")
    private String textCountOfParticipateDiscuss; //0人参与讨论
    @SerializedName("386")
    private String textRecruitCampaign; //招聘活动&查看更多
    @SerializedName("387")
    private String textFindEnterprise; //企业招聘12家
    @SerializedName("388")
    private String textFindTalents; //人才推荐12家
    @SerializedName("389")
    private String textViewMoreRecruitJob; //更多招聘
    @SerializedName("390")
    private String textSelectionHouse; //精选房产
    @SerializedName("391")
    private String textResoldInfo; //二手信息
    @SerializedName("392")
    private String textLifeService; //生活服务
    @SerializedName("393")
    private String textLocalBusiness; //本地商家
    @SerializedName("394")
    private String textTieba; //贴吧
    @SerializedName("395")
    private String textGoAndSee; //去看看
    /**
     * Keys 396 to 398 are all formatted by their getters, and form the last formatted run before
     * key 406.
     */
    @SerializedName("396")
    private String textCountOfJia; //0+
    @SerializedName("397")
    private String textCountOfTiao; //0条
    @SerializedName("398")
    private String textTimeOfStart; //待开始 2天
    @SerializedName("399")
    private String textSelectionBusiness; //精选商家
    @SerializedName("400")
    private String textTiebaCommunity; //贴吧社区
    @SerializedName("401")
    private String textOfficeBuilding; //办公楼
    @SerializedName("402")
    private String textFactory; //厂房
    @SerializedName("403")
    private String textWareHouse; //仓库
    @SerializedName("404")
    private String textGarage; //车库
    //视频直播
    @SerializedName("405")
    private String textVideoLive; //视频直播
    /**
     * Key 406 is formatted by getTextCountOfInLive, the final getter in the class.
     */
    @SerializedName("406")
    private String textCountOfInLive; //%人在看
    /**
     * Keys 407 to 440 are declared from here on, but all their getters sit near the top of the
     * class, before key 88. Keys 408, 413, 414 and 435 are the ones those getters format.
     */
    @SerializedName("407")
    private String textHomeDSearchHint; //首页搜索提示
    @SerializedName("408")
    private String textRecentOrderCount; //近期成交x单
    @SerializedName("409")
    private String textHighQualityBusiness; //优质商家
    @SerializedName("410")
    private String textNearbyFood; //周边美食
    @SerializedName("411")
    private String textTuanRank; //拼团排行
    @SerializedName("412")
    private String textYouHui; //优惠
    @SerializedName("413")
    private String textDiscountValue; //享x8
    @SerializedName("414")
    private String textYouHuiValue; //满8立减
    @SerializedName("415")
    private String textIamDriver; //我是司机
    @SerializedName("416")
    private String textPassengerYongChe; //乘客用车

    @SerializedName("417")
    private String textDialTelePhone; //拨打电话
    @SerializedName("418")
    private String textStartPoint; //起点
    @SerializedName("419")
    private String textEndPoint; //终点
    @SerializedName("420")
    private String textWithPassenger; //携带乘客
    @SerializedName("421")
    private String textWithCargo; //携带货物
    @SerializedName("422")
    private String textRecentStart; //最近出发
    @SerializedName("423")
    private String textEverydayStart; //每天
    @SerializedName("424")
    private String textNoRelatedResults; //暂无相关结果
    @SerializedName("425")
    private String textDriverPublishTripHint; //上传车辆信息，让乘客找到您，获得更多载客机会
    @SerializedName("426")
    private String textPublishTrip; //发布行程
    @SerializedName("427")
    private String textNetworkOffline; //您已处于离线模式
    @SerializedName("428")
    private String textNetworkRefreshHint; //网络似乎断开，请检查网络后重试
    @SerializedName("429")
    private String textRefresh; //重新加载
    @SerializedName("430")
    private String textNoMore; //没有更多了
    @SerializedName("431")
    private String textLookForPassenger; //找乘客
    @SerializedName("432")
    private String textLookForCargo; //找货找车
    @SerializedName("433")
    private String textLookForPassengerCar; //找乘车
    @SerializedName("434")
    private String textLookForCargoCar; //找货车
    @SerializedName("435")
    private String textCountOfYongCheInfo; //2条用车信息
    @SerializedName("436")
    private String textPassengerWithItem; //携带物品
    @SerializedName("437")
    private String textDriverLookForCargo;
    @SerializedName("438")
    private String textTips; //温馨提示
    @SerializedName("439")
    private String textStartOff; //出发
    /**
     * Key 440 is the highest serialized name in the class. A new text needs a key that no field in
     * the class already uses.
     */
    @SerializedName("440")
    private String textPassengerPublishTripHint;


    /**
     * Given {"9":"All"} this returns "All". With the key absent it returns null, because no
     * default is assigned.
     */
    public String getTextAll() {
        return textAll;
    }

    public String getTabEstateRecommend() {
        return tabEstateRecommend;
    }

    public String getTabEstateResold() {
        return tabEstateResold;
    }

    public String getTabEstateRent() {
        return tabEstateRent;
    }

    public String getTabEnterpriseRecruit() {
        return tabEnterpriseRecruit;
    }

    public String getTabShortRecruit() {
        return tabShortRecruit;
    }

    public String getTabShortApply() {
        return tabShortApply;
    }

    public String getTabNewestResume() {
        return tabNewestResume;
    }

    public String getTextNoData() {
        return textNoData;
    }

    public String getTextViewMore() {
        return textViewMore;
    }

    public String getTextLifeInfo() {
        return textLifeInfo;
    }

    /**
     * Passes key 20 to MultiLanguageHelper.getFormatText on every call. Nothing is cached, so each
     * call runs the helper again.
     */
    public String getTextInfoCommentNum() {
        return MultiLanguageHelper.getFormatText(textInfoCommentNum);
    }

    public String getTextInfoPublishTime() {
        return MultiLanguageHelper.getFormatText(textInfoPublishTime);
    }

    public String getTextConTool() {
        return textConTool;
    }

    public String getTextCityResold() {
        return textCityResold;
    }

    public String getTextYellowBook() {
        return textYellowBook;
    }

    public String getTextRecommendEstate() {
        return textRecommendEstate;
    }

    /**
     * Key 26 goes through the helper on each call, as does key 27 in getTextEstateSize below.
     */
    public String getTextEstatePriceUnit() {
        return MultiLanguageHelper.getFormatText(textEstatePriceUnit);
    }

    public String getTextEstateSize() {
        return MultiLanguageHelper.getFormatText(textEstateSize);
    }

    public String getTextPhone() {
        return textPhone;
    }

    public String getTextFullView() {
        return textFullView;
    }

    public String getTextSandTable() {
        return textSandTable;
    }

    public String getTextForSale() {
        return textForSale;
    }

    public String getTextOnSale() {
        return textOnSale;
    }

    public String getTextOutOfSale() {
        return textOutOfSale;
    }

    public String getTextEndSale() {
        return textEndSale;
    }

    public String getTextResoldHouse() {
        return textResoldHouse;
    }

    public String getTextRentHouse() {
        return textRentHouse;
    }

    public String getTextNewHouse() {
        return textNewHouse;
    }

    public String getTextHouseInfo() {
        return textHouseInfo;
    }

    public String getTextManager() {
        return textManager;
    }

    public String getTextHouseMap() {
        return textHouseMap;
    }

    public String getTextEstateTotalPrice() {
        return MultiLanguageHelper.getFormatText(textEstateTotalPrice);
    }

    public String getTextEstateAvgPrice() {
        return MultiLanguageHelper.getFormatText(textEstateAvgPrice);
    }

    public String getTextMonthRental() {
        return MultiLanguageHelper.getFormatText(textMonthRental);
    }

    /**
     * The existing field comment places key 44 in the rental context. This getter formats it like
     * the price keys 41 to 43.
     */
    public String getTextRentSize() {
        return MultiLanguageHelper.getFormatText(textRentSize);
    }

    public String getTextRecruitApply() {
        return textRecruitApply;
    }

    public String getTextJobHunting() {
        return textJobHunting;
    }

    public String getTextPeopleHunting() {
        return textPeopleHunting;
    }

    public String getTextTop() {
        return textTop;
    }

    public String getTextHurry() {
        return textHurry;
    }

    /**
     * Runs MultiLanguageHelper.getFormatText on key 50. The result depends entirely on that
     * helper, since nothing else is done to the value here.
     */
    public String getTextAge() {
        return MultiLanguageHelper.getFormatText(textAge);
    }

    public String getTextExpectPosition() {
        return MultiLanguageHelper.getFormatText(textExpectPosition);
    }

    public String getTextExcpectLocation() {
        return MultiLanguageHelper.getFormatText(textExcpectLocation);
    }

    public String getTextNewestEnterprise() {
        return textNewestEnterprise;
    }

    public String getTextCareerNews() {
        return textCareerNews;
    }

    /**
     * Formats key 55, unlike getTextNewestEnterprise and getTextCareerNews above it.
     */
    public String getTextReruitPositionNum() {
        return MultiLanguageHelper.getFormatText(textReruitPositionNum);
    }

    public String getTextRecommendBusiness() {
        return textRecommendBusiness;
    }

    public String getTextVideo() {
        return textVideo;
    }

    public String getTextSearch() {
        return textSearch;
    }

    public String getTextSearchHint() {
        return textSearchHint;
    }

    public String getTextHistorySearch() {
        return textHistorySearch;
    }

    public String getTextHotSearch() {
        return textHotSearch;
    }

    public String getTextDating() {
        return textDating;
    }

    public String getTextNearbyDynamic() {
        return textNearbyDynamic;
    }

    public String getTextDatingAds() {
        return textDatingAds;
    }

    public String getTextFlashSale() {
        return textFlashSale;
    }

    public String getTextJobRecruit() {
        return textJobRecruit;
    }

    public String getTextLookForJob() {
        return textLookForJob;
    }

    public String getTextMore() {
        return textMore;
    }

    public String getTextCityAtivity() {
        return textCityAtivity;
    }

    /**
     * Formats key 70. Its neighbours, keys 69 and 71, are returned raw.
     */
    public String getTextSignNum() {
        return MultiLanguageHelper.getFormatText(textSignNum);
    }

    public String getTextRentHouseRes() {
        return textRentHouseRes;
    }

    public String getTextRentHouseResAds() {
        return textRentHouseResAds;
    }

    public String getTextViewMoreHouseRes() {
        return textViewMoreHouseRes;
    }

    public String getTextClassifiedInfo() {
        return textClassifiedInfo;
    }

    public String getTextClassifiedInfoAds() {
        return textClassifiedInfoAds;
    }

    public String getTextViewMoreInfo() {
        return textViewMoreInfo;
    }

    /**
     * Formats key 77. getTextPriceNegotiate below returns key 78 raw.
     */
    public String getTextItemPrice() {
        return MultiLanguageHelper.getFormatText(textItemPrice);
    }

    public String getTextPriceNegotiate() {
        return textPriceNegotiate;
    }

    public String getTextImgNum() {
        return MultiLanguageHelper.getFormatText(textImgNum);
    }

    public String getTextRecommendBusinessAds() {
        return textRecommendBusinessAds;
    }

    public String getTextViewMoreBusiness() {
        return textViewMoreBusiness;
    }

    public String getTextJobApplyRecruit() {
        return textJobApplyRecruit;
    }

    public String getTextJobApplyRecruitAds() {
        return textJobApplyRecruitAds;
    }

    public String getTextViewMoreJobs() {
        return textViewMoreJobs;
    }

    public String getTextDelivered() {
        return textDelivered;
    }

    /**
     * Formats key 86 on each call.
     */
    public String getTextFlashSaleHourField() {
        return MultiLanguageHelper.getFormatText(textFlashSaleHourField);
    }

    public String getTextForFree() {
        return textForFree;
    }

    public String getSkip() {
        return skip;
    }

    /**
     * newestVersion is the only field of keys 88 to 91 routed through
     * MultiLanguageHelper.getFormatText.
     */
    public String getNewestVersion() {
        return MultiLanguageHelper.getFormatText(newestVersion);
    }

    public String getInitHint() {
        return initHint;
    }

    public String getNetworkErrorHint() {
        return networkErrorHint;
    }

    public String getTextChooseAlbumStyle() {
        return textChooseAlbumStyle;
    }

    public String getTextAlbum() {
        return textAlbum;
    }

    public String getTextCapture() {
        return textCapture;
    }

    public String getTextFile() {
        return textFile;
    }

    public String getTextSelectCity() {
        return textSelectCity;
    }

    public String getTextTypeSearchCity() {
        return textTypeSearchCity;
    }

    public String getTextCurrentLocCity() {
        return textCurrentLocCity;
    }

    public String getTextLocRetry() {
        return textLocRetry;
    }

    public String getTextInLocate() {
        return textInLocate;
    }

    public String getTextRecordTimeTooShort() {
        return textRecordTimeTooShort;
    }

    public String getTextLoginFirstHint() {
        return textLoginFirstHint;
    }

    public String getTextChooseCategoryHint() {
        return textChooseCategoryHint;
    }

    public String getTextChooseAddressHint() {
        return textChooseAddressHint;
    }

    public String getTextChooseCityHint() {
        return textChooseCityHint;
    }

    public String getTextFillInTitle() {
        return textFillInTitle;
    }

    public String getTextFillInPostContent() {
        return textFillInPostContent;
    }

    public String getTextInUploadVideo() {
        return textInUploadVideo;
    }

    public String getTextUploadFailed() {
        return textUploadFailed;
    }

    public String getTextInParse() {
        return textInParse;
    }

    public String getTextParseFailed() {
        return textParseFailed;
    }

    public String getTextInUploadPic() {
        return textInUploadPic;
    }

    public String getTextInUploadVoice() {
        return textInUploadVoice;
    }

    public String getTextDataException() {
        return textDataException;
    }

    public String getTextInLocateHint() {
        return textInLocateHint;
    }

    public String getTextDownloadMapHint() {
        return textDownloadMapHint;
    }

    /**
     * Formats key 117.
     */
    public String getTextNaviSomeWhere() {
        return MultiLanguageHelper.getFormatText(textNaviSomeWhere);
    }

    public String getTextWriteATitle() {
        return textWriteATitle;
    }

    public String getTextPublish() {
        return textPublish;
    }

    public String getTextSaveToAlbum() {
        return textSaveToAlbum;
    }

    public String getTextFilter() {
        return textFilter;
    }

    public String getTextQuiteSlow() {
        return textQuiteSlow;
    }

    public String getTextSlow() {
        return textSlow;
    }

    public String getTextNormal() {
        return textNormal;
    }

    public String getTextFast() {
        return textFast;
    }

    public String getTextQuiteFast() {
        return textQuiteFast;
    }

    public String getTextPleaseWait() {
        return textPleaseWait;
    }

    public String getTextAllPics() {
        return textAllPics;
    }

    public String getTextUpgradeVIPHint() {
        return textUpgradeVIPHint;
    }

    public String getTextTapAndSpeak() {
        return textTapAndSpeak;
    }

    public String getTextTypeSomething() {
        return textTypeSomething;
    }

    public String getTextImage() {
        return textImage;
    }

    public String getTextLikeOperateHint() {
        return textLikeOperateHint;
    }

    public String getTextOnTheDirectionalStealth() {
        return textOnTheDirectionalStealth;
    }

    public String getTextRefuseToOpenDynamic() {
        return textRefuseToOpenDynamic;
    }

    public String getTextRefuseToOpemAlbum() {
        return textRefuseToOpemAlbum;
    }

    public String getTextPublishPost() {
        return textPublishPost;
    }

    public String getTextPost() {
        return textPost;
    }

    public String getTextPostTitleHint() {
        return textPostTitleHint;
    }

    public String getTextPostContentHint() {
        return textPostContentHint;
    }

    public String getTextSelectAddress() {
        return textSelectAddress;
    }

    public String getTextBack() {
        return textBack;
    }

    /**
     * Reads key 144, whose field is declared right after this method. Java allows the forward
     * reference inside a method body.
     */
    public String getTextOnlineVideoAddress() {
        return textOnlineVideoAddress;
    }

    @SerializedName("144")
    private String textOnlineVideoAddress;

    public String getTextPasteVideoUrl() {
        return textPasteVideoUrl;
    }

    /**
     * Reads key 146, declared just below. Together with key 144, it fills the slots between the
     * fields declared at keys 143, 145 and 147.
     */
    public String getTextUpload() {
        return textUpload;
    }

    @SerializedName("146")
    private String textUpload;


    public String getTextCancel() {
        return textCancel;
    }

    public String getTextConfirm() {
        return textConfirm;
    }

    public String getTextFillInBounty() {
        return textFillInBounty;
    }

    public String getTextPleaseFillIn() {
        return textPleaseFillIn;
    }

    public String getTextBountyAnswerHint() {
        return textBountyAnswerHint;
    }

    public String getTextRecordAgaign() {
        return textRecordAgaign;
    }

    public String getTextFinish() {
        return textFinish;
    }

    public String getTextTap() {
        return textTap;
    }

    public String getTextRecord() {
        return textRecord;
    }

    public String getTextTapAndStartRecord() {
        return textTapAndStartRecord;
    }

    public String getTextClickAndStartRecord() {
        return textClickAndStartRecord;
    }

    public String getTextSearchAround() {
        return textSearchAround;
    }

    public String getTextPostCategory() {
        return textPostCategory;
    }

    public String getTextTypeTitle() {
        return textTypeTitle;
    }

    /**
     * Formats key 161.
     */
    public String getTextFinishPicNum() {
        return MultiLanguageHelper.getFormatText(textFinishPicNum);
    }

    public String getTextNoLocation() {
        return textNoLocation;
    }

    public String getTextChooseVideo() {
        return textChooseVideo;
    }

    public String getTextPostSuccess() {
        return textPostSuccess;
    }

    public String getTextVideoTooLarge() {
        return textVideoTooLarge;
    }

    public String getTextVideoPathNoEmpty() {
        return textVideoPathNoEmpty;
    }

    /**
     * Keys 167 to 170 are formatted by this getter and the three after it. getTextLiveExitHint
     * (key 171) returns raw.
     */
    public String getTextInLiveDuration() {
        return MultiLanguageHelper.getFormatText(textInLiveDuration);
    }

    public String getTextOnLineNum() {
        return MultiLanguageHelper.getFormatText(textOnLineNum);
    }

    public String getTextViewNum() {
        return MultiLanguageHelper.getFormatText(textViewNum);
    }

    public String getTextLiveTimeExpired() {
        return MultiLanguageHelper.getFormatText(textLiveTimeExpired);
    }

    public String getTextLiveExitHint() {
        return textLiveExitHint;
    }

    public String getTextSaySomething() {
        return textSaySomething;
    }

    public String getTextHot() {
        return textHot;
    }

    public String getTextImgOriginal() {
        return textImgOriginal;
    }

    public String getTextChiHuang() {
        return textChiHuang;
    }

    public String getTextFenTao() {
        return textFenTao;
    }

    public String getTextHaiLan() {
        return textHaiLan;
    }

    public String getTextHongRun() {
        return textHongRun;
    }

    public String getTextHuiBai() {
        return textHuiBai;
    }

    public String getTextJingDian() {
        return textJingDian;
    }

    public String getTextMaiCha() {
        return textMaiCha;
    }

    public String getTextNongLie() {
        return textNongLie;
    }

    public String getTextBaiduMap() {
        return textBaiduMap;
    }

    public String getTextGaodeMap() {
        return textGaodeMap;
    }

    public String getTextGoogleMap() {
        return textGoogleMap;
    }

    public String getTextCheckAndUpdate() {
        return textCheckAndUpdate;
    }

    public String getTextInDownload() {
        return textInDownload;
    }

    public String getTextRequestPermission() {
        return textRequestPermission;
    }

    public String getTextGoSetting() {
        return textGoSetting;
    }

    public String getTextRecordPermisson() {
        return textRecordPermisson;
    }

    public String getTextLocationPermission() {
        return textLocationPermission;
    }

    public String getTextCallPhonePermission() {
        return textCallPhonePermission;
    }

    public String getTextRecordAndCameraPermission() {
        return textRecordAndCameraPermission;
    }

    public String getTextCameraPermission() {
        return textCameraPermission;
    }

    public String getTextSendMsgPermission() {
        return textSendMsgPermission;
    }

    /**
     * Reads key 219, the storage permission text kept apart from the other permission keys 188 to
     * 195.
     */
    public String getTextWriteStoragePermission() {
        return textWriteStoragePermission;
    }

    public String getTextHasSaveImageToAlbum() {
        return textHasSaveImageToAlbum;
    }

    public String getTextSaveImage() {
        return textSaveImage;
    }

    public String getTextRecruitSearchHint() {
        return textRecruitSearchHint;
    }

    public String getTextNewestRecommendEnterprise() {
        return textNewestRecommendEnterprise;
    }

    public String getTextNewestRecruitPosition() {
        return textNewestRecruitPosition;
    }

    public String getTextShowMore() {
        return textShowMore;
    }

    public String getTextDial() {
        return textDial;
    }

    public String getTextInLoading() {
        return textInLoading;
    }

    public String getTextFullTimeJob() {
        return textFullTimeJob;
    }

    public String getTextPartTimeJob() {
        return textPartTimeJob;
    }

    public String getTextTemporaryJob() {
        return textTemporaryJob;
    }

    public String getTextPractiseJob() {
        return textPractiseJob;
    }

    public String getTextResoldSearchHint() {
        return textResoldSearchHint;
    }

    public String getTextNewestSettleStore() {
        return textNewestSettleStore;
    }

    public String getTextBusiness() {
        return textBusiness;
    }

    public String getTextPerson() {
        return textPerson;
    }

    public String getTextRecommendInfo() {
        return textRecommendInfo;
    }

    /**
     * Reads key 237, the field declared out of numeric order among keys 216 to 217.
     */
    public String getTextRecommendStore() {
        return textRecommendStore;
    }

    public String getTextCameraStoragePermission() {
        return textCameraStoragePermission;
    }

    /**
     * Formats key 239. The same applies to keys 240 and 241 below and to key 244 in
     * getTextPersonReadNum.
     */
    public String getTextPostUserCount() {
        return MultiLanguageHelper.getFormatText(textPostUserCount);
    }

    public String getTextPostViewCount() {
        return MultiLanguageHelper.getFormatText(textPostViewCount);
    }

    public String getTextTodayPostCount() {
        return MultiLanguageHelper.getFormatText(textTodayPostCount);
    }

    public String getTextPostSearchHint() {
        return textPostSearchHint;
    }

    public String getTextCheckIn() {
        return textCheckIn;
    }

    public String getTextPersonReadNum() {
        return MultiLanguageHelper.getFormatText(textPersonReadNum);
    }

    public String getTextRecommendTop() {
        return textRecommendTop;
    }

    public String getTextNewestPost() {
        return textNewestPost;
    }

    public String getTextImagePost() {
        return textImagePost;
    }

    public String getTextVideoPost() {
        return textVideoPost;
    }

    public String getTextSpecialArea() {
        return textSpecialArea;
    }

    public String getTextGoodChoiceForYou() {
        return textGoodChoiceForYou;
    }

    public String getTextTakeOutSearchHint() {
        return textTakeOutSearchHint;
    }

    /**
     * This getter and the six after it format keys 252 to 258. getTextTakeOutSearchHint above
     * returns key 251 raw.
     */
    public String getTextMonthSales() {
        return MultiLanguageHelper.getFormatText(textMonthSales);
    }

    public String getTextStartPrice() {
        return MultiLanguageHelper.getFormatText(textStartPrice);
    }

    public String getTextDeliveryPrice() {
        return MultiLanguageHelper.getFormatText(textDeliveryPrice);
    }

    public String getTextFullReduction() {
        return MultiLanguageHelper.getFormatText(textFullReduction);
    }

    public String getTextDeliveryDuration() {
        return MultiLanguageHelper.getFormatText(textDeliveryDuration);
    }

    public String getTextFirstDiscountInfo() {
        return MultiLanguageHelper.getFormatText(textFirstDiscountInfo);
    }

    public String getTextDiscountInfo() {
        return MultiLanguageHelper.getFormatText(textDiscountInfo);
    }

    public String getTextApplyAddFriend() {
        return textApplyAddFriend;
    }

    public String getTextAddFriend() {
        return textAddFriend;
    }

    public String getTextAgree() {
        return textAgree;
    }

    /**
     * Formats key 262, the only formatted value in the friend group.
     */
    public String getTextSendToSomeOne() {
        return MultiLanguageHelper.getFormatText(textSendToSomeOne);
    }

    public String getTextSend() {
        return textSend;
    }

    public String getTextSearchFriend() {
        return textSearchFriend;
    }

    public String getTextSendLocation() {
        return textSendLocation;
    }

    public String getTextSearchLocation() {
        return textSearchLocation;
    }

    public String getTextApplyMsg() {
        return textApplyMsg;
    }

    public String getTextLocation() {
        return textLocation;
    }

    public String getTextCaptureAndShot() {
        return textCaptureAndShot;
    }

    public String getTextRecommendFriend() {
        return textRecommendFriend;
    }

    public String getTextAddFriendSuccess() {
        return textAddFriendSuccess;
    }

    public String getTextAddFriendFailed() {
        return textAddFriendFailed;
    }

    public String getTextOverallNav() {
        return textOverallNav;
    }

    public String getTextHomepage() {
        return textHomepage;
    }

    public String getTextMessage() {
        return textMessage;
    }

    public String getTextVipCenter() {
        return textVipCenter;
    }

    public String getTextMyPage() {
        return textMyPage;
    }

    public String getTextToastAccountOffline() {
        return textToastAccountOffline;
    }

    public String getTextSticky() {
        return textSticky;
    }

    public String getTextSpecific() {
        return textSpecific;
    }

    public String getTextGoSpecific() {
        return textGoSpecific;
    }

    public String getTextEveryonesConcern() {
        return textEveryonesConcern;
    }

    public String getTextConcern() {
        return textConcern;
    }

    public String getTextHasConcern() {
        return textHasConcern;
    }

    public String getTextAllChannel() {
        return textAllChannel;
    }

    public String getTextNews() {
        return textNews;
    }

    public String getTextMediaNum() {
        return textMediaNum;
    }

    public String getTextMy() {
        return textMy;
    }

    public String getTextAd() {
        return textAd;
    }

    public String getTextClickStart() {
        return textClickStart;
    }

    public String getTextContinueLive() {
        return textContinueLive;
    }

    public String getTextLiveCharsLimit() {
        return textLiveCharsLimit;
    }

    public String getTextShare() {
        return textShare;
    }

    public String getTextLongAndRecord() {
        return textLongAndRecord;
    }

    public String getTextPublishVideoHint() {
        return textPublishVideoHint;
    }

    public String getTextFollowSuccess() {
        return textFollowSuccess;
    }

    public String getTextRewards() {
        return textRewards;
    }

    public String getTextReport() {
        return textReport;
    }

    /**
     * Formats key 299.
     */
    public String getTextReportSomeOneVideo() {
        return MultiLanguageHelper.getFormatText(textReportSomeOneVideo);
    }

    public String getTextFillInContactPhone() {
        return textFillInContactPhone;
    }

    public String getTextSelectReportCategory() {
        return textSelectReportCategory;
    }

    public String getTextFillInReportHint() {
        return textFillInReportHint;
    }

    public String getTextSubmit() {
        return textSubmit;
    }

    /**
     * Keys 304 to 307 and 309 are formatted by this getter and those that follow.
     * getTextSpeakYourOpinion returns key 308 raw.
     */
    public String getTextNumberOfComment() {
        return MultiLanguageHelper.getFormatText(textNumberOfComment);
    }

    public String getTextViewComment() {
        return MultiLanguageHelper.getFormatText(textViewComment);
    }

    public String getTextNumberOfReply() {
        return MultiLanguageHelper.getFormatText(textNumberOfReply);
    }

    public String getTextReplySomeone() {
        return MultiLanguageHelper.getFormatText(textReplySomeone);
    }

    public String getTextNumberOfSameCommodity() {
        return MultiLanguageHelper.getFormatText(textNumberOfSameCommodity);
    }

    public String getTextSpeakYourOpinion() {
        return textSpeakYourOpinion;
    }

    public String getTextMyAlbum() {
        return textMyAlbum;
    }

    /**
     * Formats key 311. getTextMyAlbum above returns key 310 raw.
     */
    public String getTextNumberOfPhotos() {
        return MultiLanguageHelper.getFormatText(textNumberOfPhotos);
    }

    public String getTextPreview() {
        return textPreview;
    }

    public String getTextCannotSelectVideoInPic() {
        return textCannotSelectVideoInPic;
    }

    public String getTextCannotSelectPicInVideo() {
        return textCannotSelectPicInVideo;
    }

    public String getTextSelectVideo() {
        return textSelectVideo;
    }

    public String getTextFrontCamera() {
        return textFrontCamera;
    }

    public String getTextBackCamera() {
        return textBackCamera;
    }

    public String getTextBeauty() {
        return textBeauty;
    }

    public String getTextFlashLight() {
        return textFlashLight;
    }

    public String getTextCapture15Seconds() {
        return textCapture15Seconds;
    }

    public String getTextCapture60Seconds() {
        return textCapture60Seconds;
    }

    public String getTextCaptureRetry() {
        return textCaptureRetry;
    }

    public String getTextConfirmDeleteLastVideoPart() {
        return textConfirmDeleteLastVideoPart;
    }

    public String getTextDelete() {
        return textDelete;
    }

    public String getTextExit() {
        return textExit;
    }

    public String getTextCaptureVideoRetry() {
        return textCaptureVideoRetry;
    }

    public String getTextVideoTooFullToDelete() {
        return textVideoTooFullToDelete;
    }

    public String getTextInUpload() {
        return textInUpload;
    }

    public String getTextStandard() {
        return textStandard;
    }

    public String getTextCheckCurrentCity() {
        return textCheckCurrentCity;
    }

    public String getTextToggleCity() {
        return textToggleCity;
    }

    /**
     * Formats key 332.
     */
    public String getTextRewardsToSomeone() {
        return MultiLanguageHelper.getFormatText(textRewardsToSomeone);
    }

    public String getTextOtherMoneyRewards() {
        return textOtherMoneyRewards;
    }

    public String getTextMaxRewardsLimit() {
        return textMaxRewardsLimit;
    }

    public String getTextPrivacyGuide() {
        return textPrivacyGuide;
    }

    /**
     * Formats key 336. getTextPrivacyTip2 below returns key 337 as stored.
     */
    public String getTextPrivacyTip1() {
        return MultiLanguageHelper.getFormatText(textPrivacyTip1);
    }

    public String getTextPrivacyTip2() {
        return textPrivacyTip2;
    }

    public String getTextIKnow() {
        return textIKnow;
    }

    public String getTextLiveImageMsg() {
        return textLiveImageMsg;
    }

    public String getTextLiveRedPacketMsg() {
        return textLiveRedPacketMsg;
    }

    /**
     * Formats key 341 here and key 342 in the next getter. getTextLiveRedPacketMsg above returns
     * key 340 raw.
     */
    public String getTextLiveGiftMsg() {
        return MultiLanguageHelper.getFormatText(textLiveGiftMsg);
    }

    public String getTextLiveRewardMsg() {
        return MultiLanguageHelper.getFormatText(textLiveRewardMsg);
    }

    public String getTextCopySuccess() {
        return textCopySuccess;
    }

    public String getTextCopyLink() {
        return textCopyLink;
    }

    public String getTextDisagree() {
        return textDisagree;
    }

    public String getTextMall() {
        return textMall;
    }

    public String getTextCategory() {
        return textCategory;
    }

    public String getTextShoppingCart() {
        return textShoppingCart;
    }

    public String getTextCommodity() {
        return textCommodity;
    }

    public String getTextShop() {
        return textShop;
    }

    public String getTextTypeCommodityKeywords() {
        return textTypeCommodityKeywords;
    }

    public String getTextSelectionActivity() {
        return textSelectionActivity;
    }

    /**
     * Formats key 353.
     */
    public String getTextFlashSalesHour() {
        return MultiLanguageHelper.getFormatText(textFlashSalesHour);
    }

    public String getTextSecKill() {
        return textSecKill;
    }

    public String getTextNumberOfCommodity() {
        return textNumberOfCommodity;
    }

    public String getTextSalesRank() {
        return textSalesRank;
    }

    public String getTextSpecialRank() {
        return textSpecialRank;
    }

    public String getTextHotRank() {
        return textHotRank;
    }

    public String getTextPopularRank() {
        return textPopularRank;
    }

    public String getTextUpdateEvery12Clock() {
        return textUpdateEvery12Clock;
    }

    /**
     * Formats key 361.
     */
    public String getTextNumberOfCommoditySales() {
        return MultiLanguageHelper.getFormatText(textNumberOfCommoditySales);
    }

    public String getTextToBeStart() {
        return textToBeStart;
    }

    public String getTextSelectionCommodity() {
        return textSelectionCommodity;
    }

    public String getTextFlashSecKill() {
        return textFlashSecKill;
    }

    public String getTextFromTheEndOfField() {
        return textFromTheEndOfField;
    }

    /**
     * Formats key 366. Keys 373 and 375 follow the same path in getTextBeingTuanCount and
     * getTextHasTuanCount.
     */
    public String getTextTuanCount() {
        return MultiLanguageHelper.getFormatText(textTuanCount);
    }

    public String getTextTicket() {
        return textTicket;
    }

    public String getTextNewestBusiness() {
        return textNewestBusiness;
    }

    public String getTextHotGroupTuan() {
        return textHotGroupTuan;
    }

    public String getTextGroupTuanAd() {
        return textGroupTuanAd;
    }

    public String getTextGroupTuanSuccess() {
        return textGroupTuanSuccess;
    }

    public String getTextOpenTuan() {
        return textOpenTuan;
    }

    public String getTextBeingTuanCount() {
        return MultiLanguageHelper.getFormatText(textBeingTuanCount);
    }

    public String getTextGoPurchase() {
        return textGoPurchase;
    }

    public String getTextHasTuanCount() {
        return MultiLanguageHelper.getFormatText(textHasTuanCount);
    }

    public String getTextRecommendTuan() {
        return textRecommendTuan;
    }

    public String getTextRecommendTuanAd() {
        return textRecommendTuanAd;
    }

    public String getTextTagRec() {
        return textTagRec;
    }

    public String getTextTagHot() {
        return textTagHot;
    }

    public String getTextHotTopic() {
        return textHotTopic;
    }

    public String getTextInteractiveDating() {
        return textInteractiveDating;
    }

    public String getTextRecVIP() {
        return textRecVIP;
    }

    public String getTextProfessionalMatcher() {
        return textProfessionalMatcher;
    }

    public String getTextHotDiscussPost() {
        return textHotDiscussPost;
    }

    /**
     * Formats key 385.
     */
    public String getTextCountOfParticipateDiscuss() {
        return MultiLanguageHelper.getFormatText(textCountOfParticipateDiscuss);
    }

    public String getTextRecruitCampaign() {
        return textRecruitCampaign;
    }

    public String getTextFindEnterprise() {
        return textFindEnterprise;
    }

    public String getTextFindTalents() {
        return textFindTalents;
    }

    public String getTextViewMoreRecruitJob() {
        return textViewMoreRecruitJob;
    }

    public String getTextSelectionHouse() {
        return textSelectionHouse;
    }

    public String getTextResoldInfo() {
        return textResoldInfo;
    }

    public String getTextLifeService() {
        return textLifeService;
    }

    public String getTextLocalBusiness() {
        return textLocalBusiness;
    }

    public String getTextTieba() {
        return textTieba;
    }

    public String getTextGoAndSee() {
        return textGoAndSee;
    }

    /**
     * Keys 396 to 398 are formatted by this getter and the next two.
     */
    public String getTextCountOfJia() {
        return MultiLanguageHelper.getFormatText(textCountOfJia);
    }

    public String getTextCountOfTiao() {
        return MultiLanguageHelper.getFormatText(textCountOfTiao);
    }

    public String getTextTimeOfStart() {
        return MultiLanguageHelper.getFormatText(textTimeOfStart);
    }

    public String getTextSelectionBusiness() {
        return textSelectionBusiness;
    }

    public String getTextTiebaCommunity() {
        return textTiebaCommunity;
    }

    public String getTextOfficeBuilding() {
        return textOfficeBuilding;
    }

    public String getTextFactory() {
        return textFactory;
    }

    public String getTextWareHouse() {
        return textWareHouse;
    }

    public String getTextGarage() {
        return textGarage;
    }

    public String getTextVideoLive() {
        return textVideoLive;
    }

    /**
     * Formats key 406. When that key is absent, the helper receives null, because this getter has
     * no null guard, unlike getTextReadNum.
     */
    public String getTextCountOfInLive() {
        return MultiLanguageHelper.getFormatText(textCountOfInLive);
    }
}
