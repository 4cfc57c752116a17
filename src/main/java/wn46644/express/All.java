/*
 * Lists delivery companies read from the express table and lets the user pick one. The pick is
 * either handed back to the caller or used to open the query screen. The three filter buttons
 * rerun getCompany with different SQL, which refills the shared coms list that the inner adapter
 * reads, and then tell the adapter to redraw. Each row shows a logo, a name and a phone number;
 * the phone button opens the dialer and the web button opens the company's page.
 */
package wn46644.express;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;

import java.util.ArrayList;
import java.util.List;

import wn46644.db.UserDB;

/**
 * 所有快递
 *
 */
public class All extends BaseActivity {

	private Button btnAll, btnAlle, btnCommon, btnOther;
	private Button btnMy, btnQuery, btnMore, btnAddno;
	/**
	 * Result code passed to setResult when a company is handed back to the calling activity.
	 */
	private static final int RESULT_COMPANY = 1;
	
	private ListView lvCompany;
	
	/**
	 * Backing list shared by getCompany, the adapter and every click listener. List view positions
	 * index directly into it.
	 */
	private List<Company> coms = new ArrayList<Company>();
	private UserDB userdb;
	private lvButtonAdapter listItemAdapter;
	
	private String sql;
	private String sname;
	private String code;
	private int expressid;
	/**
	 * Set to 1 when the launching intent carried extras. In that case the screen was opened to
	 * choose a company and must return it instead of opening the query screen.
	 */
	private int isbundle;
	
	public All(){
		userdb = new UserDB(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.all);
		
		btnMy = (Button)findViewById(R.id.btnMy);
	    btnQuery = (Button)findViewById(R.id.btnQuery);
	    btnAll = (Button)findViewById(R.id.btnAll);
	    btnMore = (Button)findViewById(R.id.btnMore);
	    btnCommon = (Button)findViewById(R.id.btnCommon);
	    btnOther = (Button)findViewById(R.id.btnOther);
	    btnAlle = (Button)findViewById(R.id.btnAlle);
	    
	    lvCompany =  (ListView)findViewById(R.id.lvCompany);
	    
	    Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		if (bundle != null) {
			sname = bundle.getString("sname");
			code = bundle.getString("code");
			expressid = bundle.getInt("expressid");
			isbundle = 1;
		}
		
		// Loads the default set, the class-1 companies, before the adapter is attached, so the
		// first draw already has rows.
		getCompany("", this);
		
		// The from array is stored, but getView reads Company fields directly. Only the order of
		// the to ids matters: logo, name, phone and web views, in that order.
		listItemAdapter = new lvButtonAdapter(this,
                R.layout.all_list_item,//显示布局  
                new String[]{"logo", "companyName", "tel", "web"}, //数据来源   
                //动态数组与ImageButton对应的子项         
                new int[ ]{R.id.ibLogo, R.id.tvCompanyName, R.id.btnTel, R.id.btnWeb }         
                );         
		
		lvCompany.setAdapter(listItemAdapter);
		lvCompany.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				
				//传回参数
				Intent intent = new Intent();
		     	// The chosen company goes out as its code, short name and id, the same three
		     	// extras this screen reads from its own launching intent.
		     	intent.putExtra("code", coms.get(position).getCode());
		     	intent.putExtra("sname", coms.get(position).getSname());
		     	intent.putExtra("expressid", coms.get(position).getId());
		     	
		     	// With extras present, the result goes to the caller and this screen closes.
		     	// Otherwise a new query screen starts with the company in its extras.
		     	if(isbundle == 1){
		     		//手机上的结果返回给上一页面
		     		setResult(RESULT_COMPANY, intent);
		     		All.this.finish();
		     	}else{
		     		intent.setClass(All.this, Query.class);
		     		All.this.startActivity(intent);		 
		     	}

		        //百度统计
		     	StatService.onEvent(All.this, "Express_Company", coms.get(position).getSname(), 1);
			}
		});
		
		btnCommon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//常用公司按钮
				getCompany("", All.this);
				// coms was cleared and refilled in place, so notifying the adapter is enough to
				// redraw the list.
				listItemAdapter.notifyDataSetChanged();
				
				// The selected filter gets the all_btn_bg background and the other two get
				// all_btn_bg2, which marks the active tab.
				btnCommon.setBackgroundResource(R.drawable.all_btn_bg);
				btnOther.setBackgroundResource(R.drawable.all_btn_bg2);
				btnAlle.setBackgroundResource(R.drawable.all_btn_bg2);
			}
		});
		
		btnOther.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//其他公司按钮
				sql = "select * from express where classid <> 1 and isali=1 order by disorder";
				getCompany(sql, All.this);
				listItemAdapter.notifyDataSetChanged();
				btnCommon.setBackgroundResource(R.drawable.all_btn_bg2);
				btnOther.setBackgroundResource(R.drawable.all_btn_bg);
				btnAlle.setBackgroundResource(R.drawable.all_btn_bg2);
			}
		});
		
		btnAlle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//所有公司按钮
				sql = "select * from express where isali=1 order by letter,disorder";
				getCompany(sql, All.this);
				listItemAdapter.notifyDataSetChanged();
				btnCommon.setBackgroundResource(R.drawable.all_btn_bg2);
				btnOther.setBackgroundResource(R.drawable.all_btn_bg2);
				btnAlle.setBackgroundResource(R.drawable.all_btn_bg);
			}
		});
		
		btnMy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//Tab按钮
				Intent intent = new Intent(All.this, Main.class);
				All.this.startActivity(intent);
			}
		});
		
		btnQuery.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//Tab按钮
				Intent intent = new Intent(All.this, Query.class);
				All.this.startActivity(intent);
			}
		});
		
		btnMore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//Tab按钮
				Intent intent = new Intent(All.this, More.class);
				All.this.startActivity(intent);
			}
		});
		
	}
	
	/**
	 * Clears coms and refills it with one Company per row, reading each column by name, so the
	 * SELECT must return all twelve columns read below. A null or empty sql selects the default
	 * class-1 list. An empty result leaves isAfterLast true, so nothing is added.
	 */
	public void getCompany(String sql, Context context){
		coms.clear();

		if(sql == null || sql.equals("")){
			sql = "select * from express where classid = 1 and isali=1 order by disorder";
		}
		Cursor cur = userdb.query(sql);
		cur.moveToFirst();
		while (!cur.isAfterLast()) {  // 判断是否已经到了最后一个数据项
			
			int id = cur.getInt(cur.getColumnIndex("id"));
			String name = cur.getString(cur.getColumnIndex("name"));
			String logo = cur.getString(cur.getColumnIndex("logo"));
			String tel = cur.getString(cur.getColumnIndex("tel"));
			String web = cur.getString(cur.getColumnIndex("web"));
			String letter = cur.getString(cur.getColumnIndex("letter"));
			int classid = cur.getInt(cur.getColumnIndex("classid"));
			String searchname = cur.getString(cur.getColumnIndex("searchname"));
			String sname = cur.getString(cur.getColumnIndex("sname"));
			String code = cur.getString(cur.getColumnIndex("code"));
			int disorder = cur.getInt(cur.getColumnIndex("disorder"));
			int isali = cur.getInt(cur.getColumnIndex("isali"));
			
			Company com = new Company(id, name, logo, tel, web, letter, classid, 
					searchname, sname, code, disorder, isali);
			coms.add(com);
			
			cur.moveToNext();
		}
		// UserDB.query hands the cursor to the caller, so it is closed here once all rows are
		// copied.
		cur.close();
		
	}
	
	/**
	 * Adapter over the outer coms list with no data of its own, so getCount and getItem always
	 * reflect the latest getCompany call.
	 */
	public class lvButtonAdapter extends BaseAdapter{  
		
		private LayoutInflater mInflater;   //动态布局映射
		private Context mContext;   
		private int resource;
		private String[] from;
		private int[] to;
		private buttonViewHolder holder;
		      
	    public lvButtonAdapter(Context c, int resource, String[] from, int[] to){  
	        this.mContext = c; 
	        this.resource = resource;
	        this.from = from;
	        this.to = to;
	        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
	    }  
	    
		@Override
		public int getCount() {
			return coms.size();
		}

		@Override
		public Object getItem(int position) {
			return coms.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The row position doubles as the item id; it is not the database id.
			return position;
		}
		
		public void removeItem(int position) {
			coms.remove(position);
			this.notifyDataSetChanged();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			// Recycled rows already carry their holder as a tag, so only new rows are inflated and
			// have their child views looked up.
			if(convertView != null)
				holder = (buttonViewHolder)convertView.getTag();
			else {
				
				convertView = mInflater.inflate(this.resource, null);
				holder = new buttonViewHolder();
				
				holder.logo = (ImageButton)convertView.findViewById(to[0]);
				holder.companyName = (TextView)convertView.findViewById(to[1]);
				holder.tel = (Button)convertView.findViewById(to[2]);
				holder.web = (Button)convertView.findViewById(to[3]);
				
				convertView.setTag(holder);
			}
			
			Company companyInfo = coms.get(position);

			if (companyInfo != null) {
				String logo = companyInfo.getLogo();
				String companyName = companyInfo.getName();
				String tel = companyInfo.getTel();
				// The logo field holds a file name, and the part before the last dot is looked up
				// as a drawable name, e.g. logo_x.png becomes logo_x. A name with no dot makes
				// lastIndexOf return -1, and substring then throws.
				logo = logo.substring(0, logo.lastIndexOf('.'));
				int resID = getResources().getIdentifier(logo, "drawable", getPackageName());
				holder.logo.setImageDrawable(holder.logo.getResources().getDrawable(resID));
				// New listeners are created on every bind so each one captures the current
				// position. Without this, a recycled row would keep the position from its previous
				// use.
				holder.logo.setOnClickListener(new lvButtonListener(position));
				holder.companyName.setText(companyName);
				holder.tel.setText(tel);
				holder.tel.setOnClickListener(new TelBtnListener(position));
				holder.web.setOnClickListener(new WebBtnListener(position));
			}
			
			return convertView;
		}
		
		private class buttonViewHolder{
			ImageButton logo;
			TextView companyName;
			Button tel, web;
		}
		
		/**
		 * Opens the dialer for the company at the captured position.
		 */
		class TelBtnListener implements View.OnClickListener {
			
			private int position;
			
			TelBtnListener(int pos) {
				position = pos;
			}
			@Override
			public void onClick(View v) {
				int vid=v.getId();
				if (vid == holder.tel.getId())
				{
					// Hyphens are stripped before the tel: URI is built, e.g. 010-1234 dials
					// 0101234.
					String tel = coms.get(position).getTel().replace("-", "");
					Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel)); 
					All.this.startActivity(intent);
				}
			}
		}
		
		class WebBtnListener implements View.OnClickListener {
			
			private int position;
			
			WebBtnListener(int pos) {
				position = pos;
			}
			@Override
			public void onClick(View v) {
				int vid=v.getId();
				if (vid == holder.web.getId())
				{
					// The web field is parsed into a URI as it is and passed to ACTION_VIEW.
					String url = coms.get(position).getWeb();
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					All.this.startActivity(intent);
				}
			}
		}
		
		/**
		 * Tapping a row's logo does the same as tapping the row itself: it returns the company or
		 * opens the query screen, then logs the event.
		 */
		class  lvButtonListener implements View.OnClickListener{
			 private int position;
			 lvButtonListener(int pos){
				 position= pos;
			 }
			
			public void onClick(View v) {
				int vid=v.getId();
                if (vid == holder.logo.getId()) 
                {
                	//传回参数
    				Intent intent = new Intent();
    		     	intent.putExtra("code", coms.get(position).getCode());
    		     	intent.putExtra("sname", coms.get(position).getSname());
    		     	intent.putExtra("expressid", coms.get(position).getId());
    		     	
    		     	if(isbundle == 1){
    		     		//手机上的结果返回给上一页面
    		     		setResult(RESULT_COMPANY, intent);
    		     		All.this.finish();
    		     	}else{
    		     		intent.setClass(All.this, Query.class);
    		     		All.this.startActivity(intent);		 
    		     	}

    		        //百度统计
    		     	StatService.onEvent(All.this, "Express_Company", coms.get(position).getSname(), 1);
				}
	  			
			}		
	 	}
		
	}

	/**
	 * Holder for one express row. getCompany builds it from the cursor, and this screen reads only
	 * the getters shown.
	 */
	class Company{
		private int id;
		private String name;
		private String logo;
		private String tel;
		private String web;
		private String letter;
		private int classid;
		private String searchname;
		private String sname;
		private String code;
		private int disorder;
		private int isali;
		
		public Company(){}
		
		public Company(int id, String name, String logo, String tel, String web, String letter,
				int classid, String searchname, String sname, String code, int disorder, int isali){
			this.id = id;
			this.name = name;
			this.logo = logo;
			this.tel = tel;
			this.web = web;
			this.letter = letter;
			this.classid = classid;
			this.searchname = searchname;
			this.sname = sname;
			this.code = code;
			this.disorder = disorder;
			this.isali = isali;
		}

		public int getId() {
			return id;
		}

		public String getLogo() {
			return logo;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getTel() {
			return tel;
		}

		public String getWeb() {
			return web;
		}

		public String getSname() {
			return sname;
		}
		
		public String getCode() {
			return code;
		}
		
	    public void setWeb(String web) {
			this.web = web;
		}
	}

}
