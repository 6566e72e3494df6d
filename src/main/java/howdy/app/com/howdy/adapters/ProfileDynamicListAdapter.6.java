package howdy.app.com.howdy.adapters;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.helpers.CircleImage;

/**
 * Adapter whose rows are described by ViewHolderC. One holder class covers every profile section,
 * so each row's layout is expected to contain all the view ids looked up below.
 */
public class ProfileDynamicListAdapter extends RecyclerView.Adapter<ProfileDynamicListAdapter.ViewHolderC>{
    /**
     * Held on the adapter itself, not on a holder, so one value is shared by every row.
     */
    public String bloodgroup;

    /**
     * The holder declares a field with the same name. Code inside ViewHolderC that writes
     * authorImageView1 sets the holder's copy, not this one.
     */
    public CircleImage authorImageView1;

    /**
     * Non-static inner class, so every holder keeps a reference to its enclosing adapter. Each
     * view is looked up once here, which spares binding code from calling findViewById on every
     * scroll.
     */
    public class ViewHolderC extends RecyclerView.ViewHolder {
        RelativeLayout teamLayout,layoutprivacy,layoutcoach,layoutbloodq,layoutorgan,user_works_empty,user_works,user_edu,layoutmain11,layoutprofile;
        LinearLayout myLayout,layname;
        /**
         * Shadows the adapter field of the same name. It is filled from this holder's itemView in
         * the constructor.
         */
        public CircleImage authorImageView1;
        ImageView past_exp_add,passe_img_edt,past_exp_add_no,edu_add, edu_edit_img, edu_add_no, personal_add, personal_edit_img, sports_add, sports_edt_img, sports_add_no, dance_add, dance_edt_img, dance_add_no, music_add, music_edt_img, music_add_no, music_ins_add, music_ins_edt_img, music_ins_add_no, hobbies_add, hobbies_edt_img,hobbies_add_no,clubs_add_no, clubs_add, clubs_edt_img, blood_donor_add,blood_donor_edt_img,organ_donor_add,organ_donor_edt_img,abtedt_img;
        TextView workdescription1,worklocation1,textSize1,textType1,worklocatione,workdescriptione,textSizee,textTypee,datework1,einsemptyy,pastemptydata,catempty,category,affliations,expert,debute,rank,rankg,achieve,sportsimage,descr,dancecategory,danceaffliations,danceexpert,dancedebute,dancerank,dancerankg,danceachieve,dd,dancedescr,mmusicdata,musiccategory,musicaffliations,musicexpert,musicdebute,musicrank,musicrankg,musicachieve,musicdescr,micateempty,musicinscategory,musicinsaffliations,musicinsexpert,musicinsdebute,musicinsrank,musicinsrankg,musicinsachieve,musicinsdescr,hcategory,haffliations,hexpert,hdebute,hrank,hrankg,hachieve,hdescr,mmihe,ccategory,caffliations,cdebute,cdescr,clubsempty,ccategoryname,mmieem,zipcode,pname, plocation, porganization, pposition, pfollowers, pfollowing, profilecompltepercentage,coach,coach_img,coachh,ogandonarr,blooddonar,organdonar,mmic, mmi, passe, edu, dde, mcategory, mmih;
        TextView workdescription, worklocation, date,tshirt,dobb,Address,tel;
        Switch privacysms,privacyemail;
        public TextView about;
        RelativeLayout eventLayout, groupLayout, classLayout, clubsdat,clubsdate,musicdataa,musicdataae,hobbiesdat,hobbiesdate,sportscat,sportscatempty,dancedataa,
                dancedataempty,musicinsdataa,musicinsdataae,einsempty;
        public TextView organization, occupation, mobileno, tshirts, firs_name, per,address,dob,gender,zip,bloodgroupp;
        Button downloadButt;
        WebView webVIEW;
        /**
         * findViewById returns null when an id is not in itemView's hierarchy, and the field then
         * stays null. A cast such as (TextView) throws ClassCastException when the view with that
         * id has a different type. Keep this list in step with the row layout.
         */
        public ViewHolderC(View itemView) {
            // RecyclerView.ViewHolder requires a non-null itemView, and the superclass call has to
            // come first in a Java constructor.
            super(itemView);
            pastemptydata=(TextView) itemView.findViewById(R.id.pastemptydata);
            layoutprofile=(RelativeLayout)itemView.findViewById(R.id.layoutprofile);
            pname = (TextView) itemView.findViewById(R.id.pname);
            plocation = (TextView) itemView.findViewById(R.id.plocation);
            porganization = (TextView) itemView.findViewById(R.id.porganization);
            pposition = (TextView) itemView.findViewById(R.id.pposition);
            pfollowers = (TextView) itemView.findViewById(R.id.pfollowers);
            // CircleImage is cast like the other views, so the layout must declare that exact
            // class, or a subclass, under this id.
            authorImageView1 = (CircleImage)itemView.findViewById(R.id.authorImageView1);
            pfollowing = (TextView) itemView.findViewById(R.id.pfollowing);
            profilecompltepercentage = (TextView) itemView.findViewById(R.id.profilecompletepercentage);
            eventLayout = (RelativeLayout) itemView.findViewById(R.id.eventLayout);
            groupLayout = (RelativeLayout) itemView.findViewById(R.id.groupLayout);
            classLayout = (RelativeLayout) itemView.findViewById(R.id.classLayout);
            teamLayout = (RelativeLayout) itemView.findViewById(R.id.teamLayout);
            myLayout = (LinearLayout) itemView.findViewById(R.id.myLayout);
            layoutprivacy=(RelativeLayout)itemView.findViewById(R.id.layoutprivacy);
            layoutcoach=(RelativeLayout)itemView.findViewById(R.id.layoutcoach);
            coach=(TextView)itemView.findViewById(R.id.coach);
            coach_img=(TextView)itemView.findViewById(R.id.coach_img);
            coachh=(TextView)itemView.findViewById(R.id.coachh);
            layoutbloodq=(RelativeLayout)itemView.findViewById(R.id.layoutbloodq);
            blooddonar=(TextView)itemView.findViewById(R.id.blooddonar);
            blood_donor_add=(ImageView)itemView.findViewById(R.id.blood_donor_add);
            blood_donor_edt_img=(ImageView)itemView.findViewById(R.id.blood_donor_edt_img);
            layoutorgan=(RelativeLayout)itemView.findViewById(R.id.layoutorgan);
            organdonar=(TextView)itemView.findViewById(R.id.organdonar);
            organ_donor_add=(ImageView)itemView.findViewById(R.id.organ_donor_add);
            organ_donor_edt_img=(ImageView)itemView.findViewById(R.id.organ_donor_edt_img);
            ogandonarr=(TextView)itemView.findViewById(R.id.ogandonarr);
            layoutmain11 = (RelativeLayout)itemView.findViewById(R.id.layoutmain11);
            layname = (LinearLayout)itemView.findViewById(R.id.layname);
            // The field names differ from their ids (titleqq, detailss). Rename a layout id only
            // together with this lookup.
            firs_name = (TextView) itemView.findViewById(R.id.titleqq);
            gender = (TextView) itemView.findViewById(R.id.detailss);
            // This is the same view as textcolorbloodgroup further down, because both read
            // R.id.bloodgroup. Text or colour set through either field shows on one widget.
            bloodgroupp = (TextView) itemView.findViewById(R.id.bloodgroup);
            // Both switches are looked up again further down with the same ids. Each field ends up
            // holding the same view object either way.
            privacysms=(Switch) itemView.findViewById(R.id.togglebtn);
            privacyemail = (Switch) itemView.findViewById(R.id.togglebtnemail);

            organization = (TextView) itemView.findViewById(R.id.organizationn);
            occupation = (TextView) itemView.findViewById(R.id.occupation);
            tshirts = (TextView) itemView.findViewById(R.id.tshirts);

            mobileno = (TextView) itemView.findViewById(R.id.mobileno);
            address = (TextView) itemView.findViewById(R.id.address);
            dob = (TextView) itemView.findViewById(R.id.dob);
            zip = (TextView) itemView.findViewById(R.id.zip);
             tel = (TextView) itemView.findViewById(R.id.tel);
             tshirt = (TextView) itemView.findViewById(R.id.tshirt);
             Address = (TextView) itemView.findViewById(R.id.Address);
             zipcode = (TextView) itemView.findViewById(R.id.zipcode);
             dobb = (TextView) itemView.findViewById(R.id.dobb);
            personal_add = (ImageView) itemView.findViewById(R.id.personal_add);
            personal_edit_img = (ImageView) itemView.findViewById(R.id.personal_edit_img);
            per = (TextView) itemView.findViewById(R.id.per);
            user_works_empty=(RelativeLayout)itemView.findViewById(R.id.user_works_empty);
            user_works=(RelativeLayout)itemView.findViewById(R.id.user_works);
            downloadButt=(Button)itemView.findViewById(R.id.downloadButt);
            webVIEW=(WebView)itemView.findViewById(R.id.webVIEW);
            // No cast is used here, so the generic findViewById infers the field's declared type.
            // A type mismatch then fails at runtime just as an explicit cast would.
            textSize1 = itemView.findViewById(R.id.textnamed);
            textType1 = itemView.findViewById(R.id.texttypeen);
            worklocation1 = (TextView) itemView.findViewById(R.id.worklocation);
            workdescription1 = (TextView) itemView.findViewById(R.id.workdescription);
            datework1 = (TextView)itemView.findViewById(R.id.date);
            // Same id as the lookup at the top of the constructor, so the field keeps referring to
            // the same view.
            pastemptydata=(TextView) itemView.findViewById(R.id.pastemptydata);
            past_exp_add= (ImageView) itemView.findViewById(R.id.past_exp_add);
            passe_img_edt= (ImageView) itemView.findViewById(R.id.passe_img_edt);
            passe = (TextView) itemView.findViewById(R.id.passe);
            past_exp_add_no = (ImageView) itemView.findViewById(R.id.past_exp_add_no);
            user_edu=(RelativeLayout)itemView.findViewById(R.id.user_edu);
            textSizee = itemView.findViewById(R.id.edtextnamed);
            textTypee = itemView.findViewById(R.id.edtexttypeen);
            worklocatione = (TextView) itemView.findViewById(R.id.edworklocation);
            workdescriptione = (TextView) itemView.findViewById(R.id.eddate);
            edu_add = (ImageView) itemView.findViewById(R.id.edu_add);
            edu_edit_img = (ImageView) itemView.findViewById(R.id.edu_edit_img);
            edu = (TextView) itemView.findViewById(R.id.edu);
            einsemptyy=(TextView)itemView.findViewById(R.id.einsempty);
            einsempty=(RelativeLayout)itemView.findViewById(R.id.user_eduempty);
            edu_add_no = (ImageView) itemView.findViewById(R.id.edu_add_no);
            sportscat = (RelativeLayout) itemView.findViewById(R.id.sportscat);
            sportscatempty = (RelativeLayout) itemView.findViewById(R.id.sportscatempty);
            catempty=(TextView) itemView.findViewById(R.id.catempty);
            category=(TextView) itemView.findViewById(R.id.category);
            affliations=(TextView) itemView.findViewById(R.id.affliations);
            expert=(TextView)itemView.findViewById(R.id.expert);
            debute=(TextView) itemView.findViewById(R.id.debute);
            rank=(TextView) itemView.findViewById(R.id.rank);
            rankg=(TextView) itemView.findViewById(R.id.rankg);
            achieve=(TextView) itemView.findViewById(R.id.achieve);
            descr=(TextView) itemView.findViewById(R.id.descr);
            sports_add = (ImageView) itemView.findViewById(R.id.sports_add);
            sports_edt_img = (ImageView) itemView.findViewById(R.id.sports_edt_img);
            // This is the same view as textcolorss, because both read R.id.ss.
            sportsimage = (TextView) itemView.findViewById(R.id.ss);
            sports_add_no = (ImageView) itemView.findViewById(R.id.sports_add_no);
            dancedataa = (RelativeLayout) itemView.findViewById(R.id.dancedataa);
            dancedataempty = (RelativeLayout) itemView.findViewById(R.id.dancedataaempty);
            dancecategory = (TextView) itemView.findViewById(R.id.dcategory);
            danceaffliations = (TextView) itemView.findViewById(R.id.daffliations);
            danceexpert = (TextView) itemView.findViewById(R.id.dexpert);
            dancedebute = (TextView) itemView.findViewById(R.id.ddebute);
            dancerank = (TextView) itemView.findViewById(R.id.drank);
            dancerankg = (TextView) itemView.findViewById(R.id.drankg);
            danceachieve = (TextView) itemView.findViewById(R.id.dachieve);
            dancedescr = (TextView) itemView.findViewById(R.id.ddescr);
            dance_add = (ImageView) itemView.findViewById(R.id.dance_add);
            dance_edt_img = (ImageView) itemView.findViewById(R.id.dance_edt_img);
            // The field name dd differs from the id dcatempty. textcolordd is looked up separately
            // from R.id.dd, so it is a different view.
            dd = (TextView) itemView.findViewById(R.id.dcatempty);
            dance_add_no = (ImageView) itemView.findViewById(R.id.dance_add_no);
            musicdataa=(RelativeLayout) itemView.findViewById(R.id.musicdataa);
            musicdataae=(RelativeLayout) itemView.findViewById(R.id.musicdataae);
            mmusicdata=(TextView)itemView.findViewById(R.id.mcatem);

            musiccategory=(TextView)itemView.findViewById(R.id.mcategory);
            musicaffliations=(TextView)itemView.findViewById(R.id.maffliations);
            musicexpert=(TextView)itemView.findViewById(R.id.mexpert);
            musicdebute=(TextView)itemView.findViewById(R.id.mdebute);
            musicrank=(TextView)itemView.findViewById(R.id.mrank);
            musicrankg=(TextView)itemView.findViewById(R.id.mrankg);
            musicachieve=(TextView)itemView.findViewById(R.id.machieve);
            musicdescr=(TextView)itemView.findViewById(R.id.mdescr);
            music_add = (ImageView) itemView.findViewById(R.id.music_add);
            music_edt_img = (ImageView) itemView.findViewById(R.id.music_edt_img);
            music_add_no = (ImageView) itemView.findViewById(R.id.music_add_no);
            musicinsdataa=(RelativeLayout) itemView.findViewById(R.id.musicinsdataa);
            musicinsdataae=(RelativeLayout) itemView.findViewById(R.id.musicinsdataae);
            micateempty=(TextView)itemView.findViewById(R.id.micateempty);
            musicinscategory=(TextView)itemView.findViewById(R.id.micategory);
            musicinsaffliations=(TextView)itemView.findViewById(R.id.miaffliations);
            musicinsexpert=(TextView)itemView.findViewById(R.id.miexpert);
            musicinsdebute=(TextView)itemView.findViewById(R.id.midebute);
            musicinsrank=(TextView)itemView.findViewById(R.id.mirank);
            musicinsrankg=(TextView)itemView.findViewById(R.id.mirankg);
            musicinsachieve=(TextView)itemView.findViewById(R.id.miachieve);
            musicinsdescr=(TextView)itemView.findViewById(R.id.midescr);
            music_ins_add = (ImageView) itemView.findViewById(R.id.music_ins_add);
            music_ins_edt_img = (ImageView) itemView.findViewById(R.id.music_ins_edt_img);
            music_ins_add_no = (ImageView) itemView.findViewById(R.id.music_ins_add_no);
            hobbiesdat = (RelativeLayout) itemView.findViewById(R.id.hobbiesdat);
            hobbiesdate = (RelativeLayout) itemView.findViewById(R.id.hobbiesdate);

            hcategory=(TextView)itemView.findViewById(R.id.hcategory);
            haffliations=(TextView)itemView.findViewById(R.id.haffliations);
            hexpert=(TextView)itemView.findViewById(R.id.hexpert);
            hdebute=(TextView)itemView.findViewById(R.id.hdebute);
            hrank=(TextView)itemView.findViewById(R.id.hrank);
            hrankg=(TextView)itemView.findViewById(R.id.hrankg);
            hachieve=(TextView)itemView.findViewById(R.id.hachieve);
            hdescr=(TextView)itemView.findViewById(R.id.hdescr);
            hobbies_add = (ImageView) itemView.findViewById(R.id.hobbies_add);
            hobbies_edt_img = (ImageView) itemView.findViewById(R.id.hobbies_edt_img);
            hobbies_add_no = (ImageView) itemView.findViewById(R.id.hobbies_add_no);
            // mmihe is bound to R.id.hcate. textcolorhobbyempty is looked up from R.id.mmihe, so
            // despite the matching name these are two different views.
            mmihe=(TextView)itemView.findViewById(R.id.hcate);
            clubsdat=(RelativeLayout)itemView.findViewById(R.id.clubsdat);
            clubsdate=(RelativeLayout)itemView.findViewById(R.id.clubsdate);
            clubs_add_no=(ImageView)itemView.findViewById(R.id.clubs_add_no);




            // The club fields do not follow the id pattern used by the other sections. cdebute
            // reads cexpert and cdescr reads cdebute. Check these ids before moving or renaming
            // views in the club block.
            clubsempty=(TextView)itemView.findViewById(R.id.ccate);
            ccategory=(TextView)itemView.findViewById(R.id.ccategory);
            caffliations=(TextView)itemView.findViewById(R.id.caffliations);
            cdebute=(TextView)itemView.findViewById(R.id.cexpert);
            cdescr=(TextView)itemView.findViewById(R.id.cdebute);
            clubs_add = (ImageView) itemView.findViewById(R.id.clubs_add);
            clubs_edt_img = (ImageView) itemView.findViewById(R.id.clubs_edt_img);
            ccategoryname=(TextView)itemView.findViewById(R.id.ccategoryname);


            // Blood and emergency sections: each has a filled container, an empty-state container,
            // and add, edit and "add_no" icons, the same pattern as the sections above.
            blooddataother=(RelativeLayout) itemView.findViewById(R.id.blooddata);
            blooddataother1=(RelativeLayout) itemView.findViewById(R.id.blooddatae);
            bloodcategory=(TextView)itemView.findViewById(R.id.bcate);
            emergency_blood_add_no= itemView.findViewById(R.id.emergency_blood_add_no);
            emergency_blood_add= itemView.findViewById(R.id.emergency_blood_add);
            emergency_blood_edt_img= itemView.findViewById(R.id.emergency_blood_edt_img);
            blooddcategory=(TextView)itemView.findViewById(R.id.bcategory);
            bloodaffliations=(TextView)itemView.findViewById(R.id.baffliations);
            bloodexpert=(TextView)itemView.findViewById(R.id.bexpert);
            emergencydata=(RelativeLayout) itemView.findViewById(R.id.emergencydat);
            emergencydata1=(RelativeLayout) itemView.findViewById(R.id.emergencydatae);
            eccat=(TextView)itemView.findViewById(R.id.ecatt);
            emergency_add_no= itemView.findViewById(R.id.emergency_add_no);

            emergency_add= itemView.findViewById(R.id.emergency_add);

            ecategory=(TextView)itemView.findViewById(R.id.ecategory);
            eaffliations=(TextView)itemView.findViewById(R.id.eaffliations);
            eexpert=(TextView)itemView.findViewById(R.id.eexpert);




            // emergency_add was already assigned from the same id above, so it resolves to the
            // same view.
            emergency_add= itemView.findViewById(R.id.emergency_add);
            emergency_edt_img= itemView.findViewById(R.id.emergency_edt_img);
            // Logged at error level every time a holder is created, not every time one is bound.
            Log.e("insideemergency","going insideemergency");
            // The field edt_abttext is bound to R.id.abtedt_img, the id that the abtedt_img
            // field's name suggests.
            edt_abttext= itemView.findViewById(R.id.abtedt_img);
            privacysms=(Switch) itemView.findViewById(R.id.togglebtn);
            privacyemail = (Switch) itemView.findViewById(R.id.togglebtnemail);
            rlayoutabout=(RelativeLayout)itemView.findViewById(R.id.rlayout);
            abt = (TextView) itemView.findViewById(R.id.about);
            aboutlay=(LinearLayout)itemView.findViewById(R.id.aboutlay);
            layoutaboutq = (RelativeLayout)itemView.findViewById(R.id.layoutaboutq);
            abt_add = (ImageView) itemView.findViewById(R.id.abt_add);
            // The field layoutabout reads R.id.layouttest. It is a different view from
            // layoutaboutq.
            layoutabout = (RelativeLayout)itemView.findViewById(R.id.layouttest);

            // The textcolor* fields hold section header and empty-state labels, probably grouped
            // so their colours can be set together. Several reuse ids already bound to other
            // fields (ss, bloodgroup), and those pairs point to the same view.
            textcolorprivacy=(TextView)itemView.findViewById(R.id.privacy);
            textcolorepastempty=(TextView)itemView.findViewById(R.id.pastempty);
            textcoloreduempty=(TextView)itemView.findViewById(R.id.eduempty);
            textcolorss=(TextView)itemView.findViewById(R.id.ss);
            textcolorsse=(TextView)itemView.findViewById(R.id.sse);
            textcolordd=(TextView)itemView.findViewById(R.id.dd);
            textcolordde=(TextView)itemView.findViewById(R.id.dde);
            textcolorabout=(TextView)itemView.findViewById(R.id.abt);
            textcolormm=(TextView)itemView.findViewById(R.id.mm);
            textcolormme=(TextView)itemView.findViewById(R.id.mme);
            textcolormmi=(TextView)itemView.findViewById(R.id.mmi);
            textcolormmie=(TextView)itemView.findViewById(R.id.mmiee);
            textcolorhobby=(TextView)itemView.findViewById(R.id.mmih);
            textcolorhobbyempty=(TextView)itemView.findViewById(R.id.mmihe);
            textcolorclub=(TextView)itemView.findViewById(R.id.mmic);
            textcolorclubempty=(TextView)itemView.findViewById(R.id.mmice);
            // The field is spelled tetcolorblood. Use that exact name when referring to it.
            tetcolorblood=(TextView)itemView.findViewById(R.id.blddonar);

            textcolorbloodempty=(TextView)itemView.findViewById(R.id.bloodgroupempty);
            textcolorbloodgroup=(TextView)itemView.findViewById(R.id.bloodgroup);
            textcoloremergency=(TextView)itemView.findViewById(R.id.mmie);
            textcoloremergencyempty=(TextView)itemView.findViewById(R.id.mmieem);

        }
    }

}
