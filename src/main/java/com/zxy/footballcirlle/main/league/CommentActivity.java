/*
 * Lets the user rate another player, passed in through the intent extra "obj", with six 0–100
 * scores, a set of tags and an anonymity choice, then posts the rating. onCreate runs initView,
 * initData and NetWork in that order, and the order matters: initView reads the player and finds
 * the avatar and grid views that initData and the tag request then use. Each of the six input bars
 * writes its progress into a text view and drives a disabled display bar. The tag grid's adapter
 * reports checks back through getValue into selectedTags. On the submit tap, onClick reads those
 * text views, selectedTags and the image tag, and sends them in one request that closes the screen
 * on success.
 */
package com.zxy.footballcirlle.main.league;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.zxy.football.adapter.Adapter_League_Laber;
import com.zxy.football.base.LaberList;
import com.zxy.football.base.Lisarry;
import com.zxy.football.intefaces.NetWorkInterface;
import com.zxy.footballcirlle.R;
import com.zxy.footballcirlle.main.BaseActivity;
import com.zxy.footballcirlle.main.career.PersonDataOtherActivity;
import com.zxy.utils.MyGridView;
import com.zxy.utils.RequestApi;
import com.zxy.utils.RoundImageView;
import com.zxy.utils.SetIntent;
import com.zxy.utils.T;

import java.util.HashMap;
import java.util.Map;

/**
 *  名称：评论Activity
 */
public class CommentActivity extends BaseActivity implements Adapter_League_Laber.LaberInterfaceTime, View.OnClickListener {
    private TextView tijiao;
    private MyGridView grid;
    /**
     * Tag list parsed from the tag request; it stays null until that request succeeds and is
     * passed straight to the grid adapter.
     */
    private LaberList laberlist;
    private Adapter_League_Laber adapter;
    private ImageView img;
    private RoundImageView touxiang;
    /**
     * Endpoint for the final rating submission in onClick.
     */
    private String url = "http://server.example/api/lea/to_com_user";
    /**
     * Parameters for the rating request, refilled on each submit tap.
     */
    private Map<String, String> map = new HashMap<>();
    private TextView myTextView1, myTextView2, myTextView3, myTextView4, myTextView5, myTextView6;
    private SeekBar seek1, seek2, seek3, seek4, seek5, seek6;
    /**
     * Display bars, each disabled in initData and moved only by the listener of its matching input
     * bar (seek1 drives seek11, seek2 drives seek22, and so on).
     */
    private SeekBar seek11, seek22, seek33, seek44, seek55, seek66;
    /**
     * The player being rated, read from the intent in initView; the title, avatar, profile link
     * and submit parameters all read it.
     */
    private Lisarry lisarry;
    private String url_laber = "http://server.example/api/tagtest/to_tag_list";
    /**
     * Parameters for the tag request; nothing is added to this map, so the request goes out with
     * it empty.
     */
    private Map<String, String> map_laber = new HashMap<>();
    /**
     * Selected tags, keyed by the tag's name, with the tag id as value. getValue fills it,
     * and submit joins its values.
     */
    private Map<String, String> selectedTags = new HashMap<>();
    private String TAG = "input";

    /**
     * The tag request starts last, because its callback writes into grid, which initView sets.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_comment);
        super.onCreate(savedInstanceState);
        initView();
        initData();
        NetWork();
    }

    /**
     * Fetches the tag list, builds the tag grid from it and then resizes the grid so all rows show
     * at once.
     */
    private void NetWork() {
        RequestApi request = new RequestApi();
        request.getData(url_laber, mContext, map_laber, new NetWorkInterface() {

            @Override
            public void Result(String resultSucc) {
                try {
                    // fastjson maps the response body onto LaberList; on a parse exception the
                    // stack trace is printed and laberlist keeps the value it had before.
                    laberlist = JSON.parseObject(resultSucc, LaberList.class);
                } catch (Exception e) {
                    System.out.println("解析失败");
                    e.printStackTrace();
                }
                // Passing this activity as the callback makes the adapter call getValue when a tag
                // is checked or unchecked.
                adapter = new Adapter_League_Laber(mContext, laberlist, CommentActivity.this);
                grid.setAdapter(adapter);
                // This must follow setAdapter, because the sizing method reads the adapter from
                // the grid and does nothing when it is null.
                setListViewHeightBasedOnChildren(grid);
            }

            @Override
            public void Error(String requestError) {
                System.out.println(requestError);
            }
        });

    }


    /**
     * Binds the six score text views and the twelve bars, loads the avatar, and wires each input
     * bar to its display bar.
     */
    private void initData() {
        myTextView1 = (TextView) findViewById(R.id.myTextView1);
        myTextView2 = (TextView) findViewById(R.id.myTextView2);
        myTextView3 = (TextView) findViewById(R.id.myTextView3);
        myTextView4 = (TextView) findViewById(R.id.myTextView4);
        myTextView5 = (TextView) findViewById(R.id.myTextView5);
        myTextView6 = (TextView) findViewById(R.id.myTextView6);
        seek1 = (SeekBar) findViewById(R.id.mySeekBar);
        seek11 = (SeekBar) findViewById(R.id.mySeekBar1);
        seek2 = (SeekBar) findViewById(R.id.mySeekBar2);
        seek22 = (SeekBar) findViewById(R.id.mySeekBar22);
        seek3 = (SeekBar) findViewById(R.id.mySeekBar3);
        seek33 = (SeekBar) findViewById(R.id.mySeekBar33);
        seek4 = (SeekBar) findViewById(R.id.mySeekBar4);
        seek44 = (SeekBar) findViewById(R.id.mySeekBar44);
        seek5 = (SeekBar) findViewById(R.id.mySeekBar5);
        seek55 = (SeekBar) findViewById(R.id.mySeekBar55);
        seek6 = (SeekBar) findViewById(R.id.mySeekBar6);
        seek66 = (SeekBar) findViewById(R.id.mySeekBar66);
        // Needs lisarry and touxiang from initView; any exception from the load is swallowed, so
        // the placeholder or an empty view remains.
        try {
            Glide.with(mContext).load(lisarry.getHeadImg()).placeholder(R.drawable.touxiang).into(touxiang);
        } catch (Exception e) {
        }
        //攻击
        seek11.setEnabled(false);

        // Attack input: the text view gets the raw progress, and the display bar gets a
        // band-specific thumb and an offset progress.
        seek1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.i(TAG, "onStopTrackingTouch");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                Log.i(TAG, "onStartTrackingTouch");
            }

            // The band picks both the thumb drawable and the offset. Worked numbers: 20 gives 28,
            // 40 gives 42, 60 gives 58, 75 gives 71, 85 gives 77 and 95 gives 77. Progress outside
            // 0..100 matches no band and leaves the display bar as it was.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Submit reads this text view, not the bar, so the score sent is the last progress
                // written here.
                myTextView1.setText(progress + "");
                if (progress >= 0 && progress <= 30) {
                    seek11.setThumb(getResources().getDrawable(R.drawable.power_a));
                    seek11.setProgress(progress + 8);
                } else if (progress >= 31 && progress <= 55) {
                    seek11.setThumb(getResources().getDrawable(R.drawable.power_b));
                    seek11.setProgress(progress + 2);
                } else if (progress >= 56 && progress <= 70) {
                    seek11.setThumb(getResources().getDrawable(R.drawable.power_c));
                    seek11.setProgress(progress - 2);
                } else if (progress >= 71 && progress <= 80) {
                    seek11.setThumb(getResources().getDrawable(R.drawable.power_d));
                    seek11.setProgress(progress - 4);
                } else if (progress >= 81 && progress <= 90) {
                    seek11.setThumb(getResources().getDrawable(R.drawable.power_e));
                    seek11.setProgress(progress - 8);
                } else if (progress >= 91 && progress <= 100) {
                    seek11.setThumb(getResources().getDrawable(R.drawable.power_f));
                    seek11.setProgress(progress - 18);
                }
            }
        });
        //防御
        seek22.setEnabled(false);
        // Defense uses the same bands, offsets and thumbs as attack, shown on seek22.
        seek2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.i(TAG, "onStopTrackingTouch");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                Log.i(TAG, "onStartTrackingTouch");
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                myTextView2.setText(progress + "");
                if (progress >= 0 && progress <= 30) {
                    seek22.setThumb(getResources().getDrawable(R.drawable.power_a));
                    seek22.setProgress(progress + 8);
                } else if (progress >= 31 && progress <= 55) {
                    seek22.setThumb(getResources().getDrawable(R.drawable.power_b));
                    seek22.setProgress(progress + 2);
                } else if (progress >= 56 && progress <= 70) {
                    seek22.setThumb(getResources().getDrawable(R.drawable.power_c));
                    seek22.setProgress(progress - 2);
                } else if (progress >= 71 && progress <= 80) {
                    seek22.setThumb(getResources().getDrawable(R.drawable.power_d));
                    seek22.setProgress(progress - 4);
                } else if (progress >= 81 && progress <= 90) {
                    seek22.setThumb(getResources().getDrawable(R.drawable.power_e));
                    seek22.setProgress(progress - 8);
                } else if (progress >= 91 && progress <= 100) {
                    seek22.setThumb(getResources().getDrawable(R.drawable.power_f));
                    seek22.setProgress(progress - 18);
                }
            }
        });
        //速度
        seek33.setEnabled(false);
        // Speed uses the same bands and offsets as attack, but its own set of six thumb drawables.
        seek3.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.i(TAG, "onStopTrackingTouch");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                Log.i(TAG, "onStartTrackingTouch");
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                myTextView3.setText(progress + "");
                if (progress >= 0 && progress <= 30) {
                    seek33.setThumb(getResources().getDrawable(R.drawable.poweraaaa));
                    seek33.setProgress(progress + 8);
                } else if (progress >= 31 && progress <= 55) {
                    seek33.setThumb(getResources().getDrawable(R.drawable.powerbbbb));
                    seek33.setProgress(progress + 2);
                } else if (progress >= 56 && progress <= 70) {
                    seek33.setThumb(getResources().getDrawable(R.drawable.powercccc));
                    seek33.setProgress(progress - 2);
                } else if (progress >= 71 && progress <= 80) {
                    seek33.setThumb(getResources().getDrawable(R.drawable.powerdddd));
                    seek33.setProgress(progress - 4);
                } else if (progress >= 81 && progress <= 90) {
                    seek33.setThumb(getResources().getDrawable(R.drawable.powereeee));
                    seek33.setProgress(progress - 8);
                } else if (progress >= 91 && progress <= 100) {
                    seek33.setThumb(getResources().getDrawable(R.drawable.powerffff));
                    seek33.setProgress(progress - 18);
                }
            }
        });
        //体质
        seek44.setEnabled(false);
        // Physical uses the same bands and offsets, with another set of six thumbs.
        seek4.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.i(TAG, "onStopTrackingTouch");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                Log.i(TAG, "onStartTrackingTouch");
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                myTextView4.setText(progress + "");
                if (progress >= 0 && progress <= 30) {
                    seek44.setThumb(getResources().getDrawable(R.drawable.poweraa));
                    seek44.setProgress(progress + 8);
                } else if (progress >= 31 && progress <= 55) {
                    seek44.setThumb(getResources().getDrawable(R.drawable.powerbb));
                    seek44.setProgress(progress + 2);
                } else if (progress >= 56 && progress <= 70) {
                    seek44.setThumb(getResources().getDrawable(R.drawable.powercc));
                    seek44.setProgress(progress - 2);
                } else if (progress >= 71 && progress <= 80) {
                    seek44.setThumb(getResources().getDrawable(R.drawable.powerdd));
                    seek44.setProgress(progress - 4);
                } else if (progress >= 81 && progress <= 90) {
                    seek44.setThumb(getResources().getDrawable(R.drawable.poweree));
                    seek44.setProgress(progress - 8);
                } else if (progress >= 91 && progress <= 100) {
                    seek44.setThumb(getResources().getDrawable(R.drawable.powerff));
                    seek44.setProgress(progress - 18);
                }
            }
        });
        //技术
        seek55.setEnabled(false);
        // Technology repeats attack's bands, offsets and thumbs on seek55.
        seek5.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.i(TAG, "onStopTrackingTouch");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                Log.i(TAG, "onStartTrackingTouch");
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                myTextView5.setText(progress + "");
                if (progress >= 0 && progress <= 30) {
                    seek55.setThumb(getResources().getDrawable(R.drawable.power_a));
                    seek55.setProgress(progress + 8);
                } else if (progress >= 31 && progress <= 55) {
                    seek55.setThumb(getResources().getDrawable(R.drawable.power_b));
                    seek55.setProgress(progress + 2);
                } else if (progress >= 56 && progress <= 70) {
                    seek55.setThumb(getResources().getDrawable(R.drawable.power_c));
                    seek55.setProgress(progress - 2);
                } else if (progress >= 71 && progress <= 80) {
                    seek55.setThumb(getResources().getDrawable(R.drawable.power_d));
                    seek55.setProgress(progress - 4);
                } else if (progress >= 81 && progress <= 90) {
                    seek55.setThumb(getResources().getDrawable(R.drawable.power_e));
                    seek55.setProgress(progress - 8);
                } else if (progress >= 91 && progress <= 100) {
                    seek55.setThumb(getResources().getDrawable(R.drawable.power_f));
                    seek55.setProgress(progress - 18);
                }
            }
        });
        //战斗
        seek66.setEnabled(false);
        // Combat has its own thumbs, and its top band subtracts 14 instead of 18.
        seek6.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.i(TAG, "onStopTrackingTouch");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                Log.i(TAG, "onStartTrackingTouch");
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                myTextView6.setText(progress + "");
                if (progress >= 0 && progress <= 30) {
                    seek66.setThumb(getResources().getDrawable(R.drawable.poweraaa));
                    seek66.setProgress(progress + 8);
                } else if (progress >= 31 && progress <= 55) {
                    seek66.setThumb(getResources().getDrawable(R.drawable.powerbbb));
                    seek66.setProgress(progress + 2);
                } else if (progress >= 56 && progress <= 70) {
                    seek66.setThumb(getResources().getDrawable(R.drawable.powerccc));
                    seek66.setProgress(progress - 2);
                } else if (progress >= 71 && progress <= 80) {
                    seek66.setThumb(getResources().getDrawable(R.drawable.powerddd));
                    seek66.setProgress(progress - 4);
                } else if (progress >= 81 && progress <= 90) {
                    seek66.setThumb(getResources().getDrawable(R.drawable.powereee));
                    seek66.setProgress(progress - 8);
                } else if (progress >= 91 && progress <= 100) {
                    seek66.setThumb(getResources().getDrawable(R.drawable.powerfff));
                    // For example, 91 gives 77 and 100 gives 86, where the other five bars would
                    // give 73 and 82.
                    seek66.setProgress(progress - 14);
                }
            }
        });
    }

    /**
     * Sets the grid's height to the sum of one measured item per row, so the grid shows every row
     * without scrolling inside itself.
     */
    public static void setListViewHeightBasedOnChildren(GridView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter != null) {// listAdapter.getCount()返回数据项的数目
            // Fixed column count; it must match the grid's column count in the layout, or rows are
            // over- or under-counted.
            int col = 4; // listView的列数
            int totalHeight = 0;
            // Steps by col so only the first item of each row is measured. With 10 items this
            // measures items 0, 4 and 8, which is three rows, and assumes each row is as tall as
            // its first item.
            for (int i = 0, len = listAdapter.getCount(); i < len; i += col) { // listAdapter.getCount()返回数据项的数目
                View listItem = listAdapter.getView(i, null, listView);
                // measure(0, 0) passes UNSPECIFIED specs, so each item reports its natural height
                // without any width limit.
                listItem.measure(0, 0); // 计算子项View 的宽高
                totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
            }
            // params.height最后得到整个listView完整显示需要的高度
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            // The total replaces the layout height, and the params are then cast to
            // MarginLayoutParams, which throws ClassCastException if the grid's parent supplies
            // another params type.
            params.height = totalHeight;
            // 设置listView 的布局参数
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) params;
            // Margins are set in pixels, 10 on each side.
            mlp.setMargins(10, 10, 10, 10);
            listView.setLayoutParams(params);
        }
    }


    /**
     * Reads the player from the intent and wires the three clickable views to onClick; it must run
     * before initData and NetWork, which use lisarry, touxiang and grid.
     */
    private void initView() {
        Back();
        // Starts each creation of the activity with no tags selected.
        selectedTags.clear();
        // The extra must be a Lisarry; a missing extra leaves lisarry null, and the title line
        // below then throws.
        lisarry = (Lisarry) getIntent().getSerializableExtra("obj");
        setTitle("我眼中的" + lisarry.getRealName());
        touxiang = (RoundImageView) findViewById(R.id.comment_touxaing);
        grid = (MyGridView) findViewById(R.id.league_comment_laber_grid);
        img = (ImageView) findViewById(R.id.comment_img);
        tijiao = (TextView) findViewById(R.id.comment_tijiao);
        tijiao.setOnClickListener(this);
        img.setOnClickListener(this);
        touxiang.setOnClickListener(this);
    }

    /**
     * Adapter callback keyed by tag name: a check with the same name as an earlier one replaces
     * its id, and an uncheck removes that name whatever id it held.
     */
    @Override
    public void getValue(String name, String id, boolean flag) {
        if (flag) {
            selectedTags.put(name, id);
        } else {
            selectedTags.remove(name);
        }
    }

    /**
     * Handles taps on the avatar, the anonymity toggle and the submit button, routed by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.comment_touxaing:
                // Opens the rated player's profile screen, passing their user id.
                SetIntent.getIntents(PersonDataOtherActivity.class, mContext,
                        lisarry.getUserId());
                break;
            case R.id.comment_img:
                // The tag flips between "1" and "0" along with the image. Any tag other than "1"
                // becomes "1", and the first tap needs a non-null tag, since this is the only
                // place the code sets one.
                if (img.getTag().equals("1")) {
                    img.setImageResource(R.drawable.xuanze_weixuanzhong);
                    img.setTag("0");
                } else {
                    img.setImageResource(R.drawable.xuanze_xuanzhong);
                    img.setTag("1");
                }
                break;
            case R.id.comment_tijiao:
                // Joins the selected tag ids with a slash after each. For ids 3 and 7 this builds
                // "3/7/", and the trim below makes it "3/7". The order follows the HashMap's
                // iteration, not the order of selection.
                String tagIds = "";
                for (String name : selectedTags.keySet()) {
                    tagIds += selectedTags.get(name) + "/";
                }
                // map is a field that is reused across taps, so keys from an earlier submit remain
                // unless they are overwritten or removed here.
                map.put("tlrId", lisarry.getTlrId());
                map.put("becommId", lisarry.getUserId());
                // Sends the toggle's current tag ("1" or "0") as the anonymity flag.
                map.put("isAnony", img.getTag().toString());
                // Removing first means a submit with no tags sends no tagIds key, rather than ids
                // left from an earlier tap.
                map.remove("tagIds");
                if (tagIds.length() != 0) {
                    // Drops the trailing slash; the length check above keeps this from running on
                    // an empty string.
                    map.put("tagIds", tagIds.subSequence(0, tagIds.length() - 1)
                            .toString());
                }
                // The six scores are taken as the strings shown in the text views, which the
                // input-bar listeners keep in step with each bar.
                map.put("attack", myTextView1.getText().toString());
                map.put("defense", myTextView2.getText().toString());
                map.put("speed", myTextView3.getText().toString());
                map.put("physical", myTextView4.getText().toString());
                map.put("technology", myTextView5.getText().toString());
                map.put("combat", myTextView6.getText().toString());
                RequestApi request = new RequestApi();
                // Posts the rating; the map is sent as it stands after the puts above.
                request.getData(url, mContext, map, new NetWorkInterface() {

                    @Override
                    public void Result(String resultSucc) {
                        System.out.println("成功");
                        // On success the activity closes and the user returns to the previous
                        // screen.
                        finish();
                    }

                    @Override
                    public void Error(String requestError) {
                        // On failure the screen stays open with all inputs kept, so the user can
                        // tap submit again.
                        T.showShort(mContext, requestError);
                    }
                });
                break;
        }
    }
}
