/*
 * Holds one tracked parcel and derives a short latest-status line from its stored tracking JSON.
 * getLastInfo parses the "data" array in info and takes the last entry's remark and acceptTime. It
 * truncates the remark, prefixes it and caches the result in lastinfo, so later calls return the
 * cached text whatever length they pass. acceptTime is only filled as a side effect of that first
 * successful parse.
 */
package wn46644.express;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//用户快递信息模型
class UserExpress {
	private int id;//用户表自增id
	private int expressid;//快递公司编号,userexpress表用，usercompany中为表自增id
	private String number;//快递单号
	private String info;//物流详细信息,userexpress表用,usercompany中为拼音名
	private String sname;//快递公司名称,userexpress表用，usercompany中为汉字公司名
	private String code;//快递公司编号,userexpress表用
	private String remark;//物流最新信息
	private long updatetime;//更新时间
	private int issigned=0;//是否已签收
	private String logo;//快递公司logo
	private String lastinfo="";
	private String acceptTime;
	
	public UserExpress(){		
	}
	/**
	 * Leaves lastinfo empty and acceptTime unset, so the first getLastInfo call parses info.
	 */
	public UserExpress(int id,int expressid,String number,String info,String remark,long updatetime,int issigned,String logo,String sname,String code){
		this.id=id;
		this.expressid=expressid;
		this.number=number;
		this.info=info;	
		this.remark=remark;
		this.updatetime=updatetime;
		this.issigned=issigned;
		this.logo=logo;
		this.sname=sname;
		this.code=code;
	}
	public int getId(){
		return this.id;
	}
	public String getLogo(){
		return this.logo;
	}
	public String getNumber(){
		return this.number;
	}
	public String getRemark(){
		return this.remark;
	}
	public String getInfo(){
		return this.info;
	}
	public long getExpressid(){
		return this.expressid;
	}
	public String getSname(){
		return this.sname;
	}
	public String getCode(){
		return this.code;
	}
	public int getIssigned(){
		return this.issigned;
	}
	public long getUpdatetime(){
		return this.updatetime;
	}
	/**
	 * Stays null until getLastInfo has parsed an entry.
	 */
	public String getAccepttime(){
		return this.acceptTime;
	}
	public String getLastInfo(int length){
		if(this.lastinfo.equals("")||this.lastinfo==null){
			String last="";
			if(this.info!=null&&!this.info.equals("")){
				try {
					JSONObject json=new JSONObject(info);
					JSONArray array=json.getJSONArray("data");
					// The last array element supplies the status shown.
					JSONObject obj=array.getJSONObject(array.length()-1);
					last=obj.getString("remark");
					this.acceptTime=obj.getString("acceptTime");
				} catch (JSONException e) {					
					// On a parse failure or an empty data array last stays empty and only the prefix
					// is cached.
					e.printStackTrace();
				}
			}
			// Caps the remark at length characters: a 10-character remark with length 6 keeps its
			// first 6, and with length 20 keeps all 10.
			last=last.substring(0,last.length()<length?last.length():length);	
			lastinfo="最新状态："+last;
		}
		
		return lastinfo;
	}
}
