// Cases 0, 1, 2 and the default of PriceRangeLoadObserver from another version: nothing built constructs them (TradeDataFragment and HomeRecommendFragment observe with their own lambdas) and they name what exists nowhere (ScanFragment, UploadDocumentFragment, TradeDataFragment.dataHelper, the portrait binding's emotion/module containers, the home recommend rows' views, kotlin.collections l_2/m_2, kotlin.text.q_2); moved out unchanged so that PriceRangeLoadObserver compiles. Not built.
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import androidx.activity.result.ActivityResult;
import androidx.fragment.app.Fragment;
import app.action.MarketColorUtils;
import analytics.EventTracker;
import cache.TradeMinuteCache;
import app.channel.CountryConfigManager;
import com.zalnotix.app.databinding.FragAreaTradeRecommendBinding;
import com.zalnotix.app.databinding.ItemHomeRecommendDoubleRowBinding;
import com.zalnotix.app.databinding.ItemHomeRecommendSingleRowBinding;
import com.zalnotix.app.home.model.HomeRecommendInfo;
import com.zalnotix.app.home.view.HomeFragment;
import com.zalnotix.app.home.view.HomeRecommendFragment;
import com.zalnotix.app.splash.view.CompositeCallbackHandler;
import com.zalnotix.mobile.R;
import com.zalnotix.module.base.ui.fragment.BaseVBFragment;
import com.zalnotix.module.core.config.model.RealCountryInfo;
import com.zalnotix.module.core.widgets.chart.MiTrendView;
import com.zalnotix.module.trade.databinding.FragmentTradeDataBinding;
import com.zalnotix.module.trade.databinding.WidgetBuyVsSellBinding;
import com.zalnotix.module.trade.gpt.GptActionClickListener;
import com.zalnotix.module.trade.market.model.QuotationInfo;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;
import com.zalnotix.module.trade.trade.model.TradeEmotionInfo;
import com.zalnotix.module.trade.trade.view.TradeDataFragment;
import com.zalnotix.module.trade.widgets.VsView;
import app.util.NumberFormatter;
import app.util.StringUtils;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import kotlin.Pair;
import kotlin.collections.l_2;
import kotlin.collections.m_2;
import kotlin.text.q_2;
import org.json.JSONObject;
            case 0:
                ScanFragment.U2((ScanFragment)fragment, (Pair)obj);
                return;
            case 1:
                UploadDocumentFragment.U2((UploadDocumentFragment)fragment, (ActivityResult)obj);
                return;
            /**
             * A null emotion value removes the emotion section from the portrait screen reached
             * through dataHelper and hides the trade-data emotion layout. A non-null value fills
             * the VsView instead.
             */
            case 2: {
                TradeDataFragment tradeDataFragment = (TradeDataFragment) fragment;
                TradeEmotionInfo tradeEmotionInfo = (TradeEmotionInfo) obj;
                // When dataHelper is null the portrait part is skipped, but the trade-data layout
                // below is still updated from the same value.
                DelegatingListener directionInfoListener = tradeDataFragment.dataHelper;
                if (directionInfoListener != null) {
                    boolean noEmotion = tradeEmotionInfo == null;
                    // The listener's target is cast to SymbolPortraitFragment whenever the
                    // listener exists, so a target of another type throws ClassCastException even
                    // when there is emotion data and nothing would be removed.
                    BaseVBFragment symbolPortraitFragment = (SymbolPortraitFragment) directionInfoListener.target;
                    SymbolPortraitFragment.Companion companion = SymbolPortraitFragment.Companion;
                    if (noEmotion) {
                        FragmentSymbolPortraitBinding binding = (FragmentSymbolPortraitBinding) symbolPortraitFragment.binding;
                        // A null portrait binding leaves both containers untouched; removal
                        // happens only when the binding exists and the emotion value is null.
                        if (binding != null) {
                            binding.moduleContainer.removeView(binding.emotionContainer);
                        }
                    }
                }
                // This check repeats the null test on its own, so the trade-data screen is handled
                // the same way whether or not dataHelper was present.
                if (tradeEmotionInfo == null) {
                    ((FragmentTradeDataBinding) tradeDataFragment.binding).emotionLayout.setVisibility(View.GONE);
                } else {
                    VsView vsView = ((FragmentTradeDataBinding) tradeDataFragment.binding).vsView;
                    double seller = tradeEmotionInfo.getSeller();
                    double buyer = tradeEmotionInfo.getBuyer();
                    WidgetBuyVsSellBinding vsBinding = vsView.binding;
                    // With no VsView binding nothing is drawn, and the emotion layout keeps
                    // whatever visibility it already had.
                    if (vsBinding != null) {
                        // The bar shows the seller share of the combined total. For example,
                        // seller 1 and buyer 3 give 1 / 4 = 0.25, so the bar is set to 0.25 and
                        // the sell text is built from 25.0.
                        double sellerRatio = seller / (buyer + seller);
                        vsBinding.percentView.setPercent((float) sellerRatio);
                        TextView sellerText = vsBinding.sellPercentView;
                        // The buy percent is the remainder of 100 rather than a value computed
                        // from buyer, so seller 1 and buyer 3 give 100 - 25.0 = 75.0 and the two
                        // texts stay complementary.
                        double hundred = 100;
                        double sellerPercent = sellerRatio * hundred;
                        // The pattern "%s%%" prints the formatted number followed by a literal
                        // percent sign, so 25.0 is shown with a trailing percent sign after
                        // NumberFormatter shapes the digits.
                        CompositeCallbackHandler.setFormattedText(new Object[]{NumberFormatter.format(sellerPercent)}, 1, "%s%%", sellerText);
                        TextView buyerText = vsBinding.buyPercentView;
                        CompositeCallbackHandler.setFormattedText(new Object[]{NumberFormatter.format(hundred - sellerPercent)}, 1, "%s%%", buyerText);
                    }
                }
                return;
            }
            /**
             * This case receives a Pair of the recommend list and a country code. A non-empty list
             * fills the header title and up to three rows, while an empty list only hides the
             * container when nothing was stored before.
             */
            default: {
                HomeRecommendFragment recommendFragment = (HomeRecommendFragment) fragment;
                Pair pair = (Pair) obj;
                HomeRecommendFragment.Companion companion = HomeRecommendFragment.Companion;
                List list = (List) pair.getFirst();
                String countryCode = (String) pair.getSecond();
                if (!list.isEmpty()) {
                    Context context = recommendFragment.getContext();
                    // Without a context the header title is left as it was, but the container, the
                    // rows, the events and the tags below are still handled.
                    if (context != null) {
                        TextView textView = ((FragAreaTradeRecommendBinding) recommendFragment.binding).headTitle;
                        String title;
                        // An empty country code gives the generic txt_focus_most title instead of
                        // a location-based title.
                        if (countryCode.length() > 0) {
                            // Prefer the localized "<code>_country_name" resource, fall back to the configured country name.
                            String key = countryCode.toLowerCase(Locale.ROOT).concat("_country_name");
                            String countryName = StringUtils.getStringByName(recommendFragment.getContext(), key);
                            // A result equal to the key is treated as no such resource. The name
                            // then falls back to the configured country name, and to the raw code
                            // when there is no config or no name. For "US" with neither, the title
                            // is built from "US" as given, since only the key was lower-cased.
                            if (countryName.equals(key)) {
                                RealCountryInfo countryInfo = CountryConfigManager.getInstance().getCountryInfo(countryCode);
                                if (countryInfo != null) {
                                    String configuredName = countryInfo.countryName;
                                    if (configuredName != null) {
                                        countryCode = configuredName;
                                    }
                                }
                                countryName = countryCode;
                            }
                            // String.format here uses the default locale, and the one-element
                            // array is the single argument handed to the base_location_recommend
                            // pattern.
                            title = String.format(context.getString(R.string.base_location_recommend), Arrays.copyOf(new Object[]{countryName}, 1));
                        } else {
                            title = recommendFragment.getString(R.string.txt_focus_most);
                        }
                        textView.setText(title);
                    }
                    ((FragAreaTradeRecommendBinding) recommendFragment.binding).containerLayout.setVisibility(View.VISIBLE);
                    // Storing the list is what lets a later empty emission keep the current rows:
                    // the empty branch at the end hides the container only when this field is null
                    // or empty.
                    recommendFragment.recommendList = list;
                    int index = 0;
                    // Rows are chosen by position. Index 0 fills the double row startRecommend,
                    // index 1 fills endRecommendOne and index 2 fills endRecommendTwo. Later items
                    // draw nothing, but they still send the view event and are still reported as
                    // tags.
                    for (Object value : list) {
                        int nextIndex = index + 1;
                        if (index < 0) {
                            l_2.y();
                        }
                        HomeRecommendInfo homeRecommendInfo = (HomeRecommendInfo) value;
                        String symbol = homeRecommendInfo.getSymbol();
                        // The quote from the shared TradeDataManager map is used only for the
                        // event's instrument_type. The rows below read the quote carried by the
                        // item itself, so the two can differ.
                        QuotationInfo quotationInfo = TradeDataManager.Companion.shareManager().quotationMap.get(homeRecommendInfo.getSymbol());
                        // Any exception while building or sending the event is caught and dropped,
                        // so a failure here does not stop the row for this item from being bound.
                        try {
                            String type = quotationInfo != null ? quotationInfo.getType() : null;
                            JSONObject properties = new JSONObject();
                            // A null symbol, an empty one, the literal "none" and values matched
                            // by q_2.o0 are all sent as "none". instrument_type follows the same
                            // rule, and a symbol missing from the map gives a null type, which is
                            // also sent as "none".
                            if (symbol == null || symbol.length() == 0 || q_2.o0(symbol) || symbol.equals("none")) {
                                symbol = "none";
                            }
                            properties.put("instrument_symbol", (Object) symbol);
                            properties.put("instrument_type", (type == null || type.length() == 0 || q_2.o0(type) || type.equals("none")) ? "none" : type);
                            EventTracker.sendEvent("AreaHotRecommendView", properties);
                        } catch (Exception unused) {
                        }
                        // Reset for each item. It stays 0.0 when the item carries no quote, and
                        // the trend chart below then treats that as rising.
                        double changePercent = 0.0;
                        if (index == 0) {
                            ItemHomeRecommendDoubleRowBinding itemHomeRecommendDoubleRowBinding = ((FragAreaTradeRecommendBinding) recommendFragment.binding).startRecommend;
                            TextView textView2 = itemHomeRecommendDoubleRowBinding.symbolNameView;
                            MiTrendView miTrendView = itemHomeRecommendDoubleRowBinding.trendView;
                            TextView textView3 = itemHomeRecommendDoubleRowBinding.buyDirectionView;
                            TextView textView4 = itemHomeRecommendDoubleRowBinding.sellDirectionView;
                            textView2.setText(homeRecommendInfo.getSymbolName());
                            itemHomeRecommendDoubleRowBinding.logoView.setLogo(homeRecommendInfo.getIcon(), homeRecommendInfo.getSymbol());
                            QuotationInfo quotationInfo2 = homeRecommendInfo.getQuotationInfo();
                            if (quotationInfo2 != null) {
                                // The daily change value is multiplied by 100 before display, so
                                // 0.0125 becomes 1.25.
                                changePercent = quotationInfo2.getDailyChangeInPercentageValue().doubleValue() * 100;
                            }
                            itemHomeRecommendDoubleRowBinding.percentView.setTradePercentNoBrackets(BigDecimal.valueOf(changePercent));
                            TextView textView5 = itemHomeRecommendDoubleRowBinding.priceView;
                            QuotationInfo quotationInfo3 = homeRecommendInfo.getQuotationInfo();
                            // A missing quote or a missing price shows "--". toPlainString writes
                            // the price without an exponent, so a value of 1E-7 prints as
                            // 0.0000001.
                            BigDecimal currentPrice = quotationInfo3 == null ? null : quotationInfo3.getCurrentPrice();
                            String bigDecimal = currentPrice == null ? null : currentPrice.toPlainString();
                            if (bigDecimal == null) {
                                bigDecimal = "--";
                            }
                            textView5.setText(bigDecimal);
                            // The bar takes the seller share of the two integer percentages as a
                            // float. For example, seller 40 and buyer 60 give 40f / 100f = 0.4,
                            // while the texts show "40%" and "60%" unchanged.
                            itemHomeRecommendDoubleRowBinding.percentLineView.setPercent(((float) homeRecommendInfo.getSellerPercentage()) / ((float) (homeRecommendInfo.getBuyerPercentage() + homeRecommendInfo.getSellerPercentage())));
                            String format = String.format("%s%%", Arrays.copyOf(new Object[]{Integer.valueOf(homeRecommendInfo.getSellerPercentage())}, 1));
                            textView4.setText(format);
                            textView3.setText(String.format("%s%%", Arrays.copyOf(new Object[]{Integer.valueOf(homeRecommendInfo.getBuyerPercentage())}, 1)));
                            Context itemContext = recommendFragment.getContext();
                            if (itemContext != null) {
                                // The sell text takes the getTrendColor(false) color and the buy
                                // text the getTrendColor(true) color. With no context both texts
                                // keep their current color.
                                textView4.setTextColor(MarketColorUtils.getTrendColor(itemContext, false));
                                textView3.setTextColor(MarketColorUtils.getTrendColor(itemContext, true));
                            }
                            // The minute line is looked up by symbol in TradeMinuteCache. With no
                            // cached line the trend view gets an empty no-data text instead of
                            // data.
                            List<BigDecimal> minutelineBySymbol = TradeMinuteCache.Holder.INSTANCE.getMinutelineBySymbol(homeRecommendInfo.getSymbol());
                            if (minutelineBySymbol == null) {
                                miTrendView.setNoDataText("");
                            } else {
                                // A change of exactly 0.0, including the no-quote case, counts as
                                // rising and is drawn that way.
                                boolean rising = changePercent >= 0.0;
                                int defaultValue = MiTrendView.DEFAULT_VALUE;
                                miTrendView.setTrendData(minutelineBySymbol, rising, null);
                            }
                            itemHomeRecommendDoubleRowBinding.rootLayout.setOnClickListener(new com.google.android.material.snackbar.a_2(10, recommendFragment, homeRecommendInfo));
                        } else if (index == 1) {
                            // The second row repeats the double-row steps for its own binding,
                            // without the trend chart step.
                            ItemHomeRecommendSingleRowBinding itemHomeRecommendSingleRowBinding = ((FragAreaTradeRecommendBinding) recommendFragment.binding).endRecommendOne;
                            TextView textView6 = itemHomeRecommendSingleRowBinding.symbolNameView;
                            TextView textView7 = itemHomeRecommendSingleRowBinding.buyDirectionView;
                            TextView textView8 = itemHomeRecommendSingleRowBinding.sellDirectionView;
                            textView6.setText(homeRecommendInfo.getSymbolName());
                            itemHomeRecommendSingleRowBinding.logoView.setLogo(homeRecommendInfo.getIcon(), homeRecommendInfo.getSymbol());
                            QuotationInfo quotationInfo4 = homeRecommendInfo.getQuotationInfo();
                            if (quotationInfo4 != null) {
                                changePercent = quotationInfo4.getDailyChangeInPercentageValue().doubleValue() * 100;
                            }
                            itemHomeRecommendSingleRowBinding.percentView.setTradePercentNoBrackets(BigDecimal.valueOf(changePercent));
                            TextView textView9 = itemHomeRecommendSingleRowBinding.priceView;
                            QuotationInfo quotationInfo5 = homeRecommendInfo.getQuotationInfo();
                            BigDecimal currentPrice2 = quotationInfo5 == null ? null : quotationInfo5.getCurrentPrice();
                            String bigDecimal2 = currentPrice2 == null ? null : currentPrice2.toPlainString();
                            if (bigDecimal2 == null) {
                                bigDecimal2 = "--";
                            }
                            textView9.setText(bigDecimal2);
                            itemHomeRecommendSingleRowBinding.percentLineView.setPercent(((float) homeRecommendInfo.getSellerPercentage()) / ((float) (homeRecommendInfo.getBuyerPercentage() + homeRecommendInfo.getSellerPercentage())));
                            String format2 = String.format("%s%%", Arrays.copyOf(new Object[]{Integer.valueOf(homeRecommendInfo.getSellerPercentage())}, 1));
                            textView8.setText(format2);
                            textView7.setText(String.format("%s%%", Arrays.copyOf(new Object[]{Integer.valueOf(homeRecommendInfo.getBuyerPercentage())}, 1)));
                            Context itemContext = recommendFragment.getContext();
                            if (itemContext != null) {
                                textView8.setTextColor(MarketColorUtils.getTrendColor(itemContext, false));
                                textView7.setTextColor(MarketColorUtils.getTrendColor(itemContext, true));
                            }
                            itemHomeRecommendSingleRowBinding.rootLayout.setOnClickListener(new GptActionClickListener(11, recommendFragment, homeRecommendInfo));
                        } else if (index == 2) {
                            // This is the last row with views. Items after index 2 match no branch
                            // and only pass through the event code above.
                            ItemHomeRecommendSingleRowBinding itemHomeRecommendSingleRowBinding2 = ((FragAreaTradeRecommendBinding) recommendFragment.binding).endRecommendTwo;
                            TextView textView10 = itemHomeRecommendSingleRowBinding2.symbolNameView;
                            TextView textView11 = itemHomeRecommendSingleRowBinding2.buyDirectionView;
                            TextView textView12 = itemHomeRecommendSingleRowBinding2.sellDirectionView;
                            textView10.setText(homeRecommendInfo.getSymbolName());
                            itemHomeRecommendSingleRowBinding2.logoView.setLogo(homeRecommendInfo.getIcon(), homeRecommendInfo.getSymbol());
                            QuotationInfo quotationInfo6 = homeRecommendInfo.getQuotationInfo();
                            if (quotationInfo6 != null) {
                                // The operands are in the other order here, but the result is the
                                // same percent scaling as in the first two rows.
                                changePercent = 100 * quotationInfo6.getDailyChangeInPercentageValue().doubleValue();
                            }
                            itemHomeRecommendSingleRowBinding2.percentView.setTradePercentNoBrackets(BigDecimal.valueOf(changePercent));
                            TextView textView13 = itemHomeRecommendSingleRowBinding2.priceView;
                            QuotationInfo quotationInfo7 = homeRecommendInfo.getQuotationInfo();
                            BigDecimal currentPrice3 = quotationInfo7 == null ? null : quotationInfo7.getCurrentPrice();
                            String bigDecimal3 = currentPrice3 == null ? null : currentPrice3.toPlainString();
                            if (bigDecimal3 == null) {
                                bigDecimal3 = "--";
                            }
                            textView13.setText(bigDecimal3);
                            itemHomeRecommendSingleRowBinding2.percentLineView.setPercent(((float) homeRecommendInfo.getSellerPercentage()) / ((float) (homeRecommendInfo.getBuyerPercentage() + homeRecommendInfo.getSellerPercentage())));
                            String format3 = String.format("%s%%", Arrays.copyOf(new Object[]{Integer.valueOf(homeRecommendInfo.getSellerPercentage())}, 1));
                            textView12.setText(format3);
                            textView11.setText(String.format("%s%%", Arrays.copyOf(new Object[]{Integer.valueOf(homeRecommendInfo.getBuyerPercentage())}, 1)));
                            Context itemContext = recommendFragment.getContext();
                            if (itemContext != null) {
                                textView12.setTextColor(MarketColorUtils.getTrendColor(itemContext, false));
                                textView11.setTextColor(MarketColorUtils.getTrendColor(itemContext, true));
                            }
                            itemHomeRecommendSingleRowBinding2.rootLayout.setOnClickListener(new com.ixrevan.sns.internal.features.presentation.videoident.presentation.d_2(6, recommendFragment, homeRecommendInfo));
                        }
                        index = nextIndex;
                    }
                    if (!list.isEmpty()) {
                        // Collects each item's symbol in list order, null symbols included, and
                        // passes them to reportTags.
                        ArrayList arrayList = new ArrayList(m_2.z(list, 10));
                        for (Object item : list) {
                            arrayList.add(((HomeRecommendInfo) item).getSymbol());
                        }
                        // Tags are reported only when the parent is a HomeFragment. Under any
                        // other parent, or with no parent, the collected symbols are dropped.
                        Fragment parentFragment = recommendFragment.getParentFragment();
                        if (parentFragment instanceof HomeFragment) {
                            ((HomeFragment) parentFragment).reportTags(arrayList);
                            return;
                        }
                        return;
                    }
                    return;
                } else if (recommendFragment.recommendList == null || recommendFragment.recommendList.isEmpty()) {
                    ((FragAreaTradeRecommendBinding) recommendFragment.binding).containerLayout.setVisibility(View.GONE);
                    return;
                } else {
                    return;
                }
            }
