/*
 * Models a home discount response as a tree of Parcelable objects. The top level holds status,
 * msg, gcSize and one DataBean. DataBean holds an AdvBean, several GameBean lists, a play-type
 * list, a topic list and a defaultGame string. Each class writes its fields in writeToParcel and
 * reads them back in its protected Parcel constructor in the same order. Each CREATOR sends the
 * Parcel to that constructor. Single nested objects travel through writeParcelable and
 * readParcelable with their class loader. Lists travel through writeTypedList and
 * createTypedArrayList with the element type's CREATOR.
 */
package com.hf.gameApp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.a.a.a.c_2;

import java.util.List;

public class HomeDiscountBean implements Parcelable {
    private String status;
    private String msg;
    private String gcSize;
    private DataBean data;

    public HomeDiscountBean() {
    }

    /**
     * Reads status, msg, gcSize and then data, the same order writeToParcel uses. DataBean's class
     * loader is passed so the nested class can be resolved when it is read back.
     */
    protected HomeDiscountBean(Parcel in) {
        status = in.readString();
        msg = in.readString();
        gcSize = in.readString();
        data = in.readParcelable(DataBean.class.getClassLoader());
    }

    /**
     * Android finds this static field by name to rebuild HomeDiscountBean from a Parcel.
     */
    public static final Creator<HomeDiscountBean> CREATOR = new Creator<HomeDiscountBean>() {
        @Override
        public HomeDiscountBean createFromParcel(Parcel in) {
            return new HomeDiscountBean(in);
        }

        @Override
        public HomeDiscountBean[] newArray(int size) {
            return new HomeDiscountBean[size];
        }
    };

    public String getGcSize() {
        return gcSize;
    }

    public void setGcSize(String gcSize) {
        this.gcSize = gcSize;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        dest.writeString(msg);
        dest.writeString(gcSize);
        // writeParcelable accepts a null data and readParcelable then returns null, so a response
        // without data survives a round trip.
        dest.writeParcelable(data, flags);
    }

    /**
     * Payload of the response. Its parcel order is defaultGame, adv, RGame, palytype, NGame,
     * DGame, HGame, topicg.
     */
    public static class DataBean implements Parcelable {
        private AdvBean adv;
        private List<GameBean> RGame;
        private List<PalytypeBean> palytype;
        private List<GameBean> NGame;
        private List<GameBean> DGame;
        private List<GameBean> HGame;
        private List<TopicgBean> topicg;

        public DataBean() {
        }

        protected DataBean(Parcel in) {
            // defaultGame is declared further down but is read first, because writeToParcel writes
            // it first.
            defaultGame = in.readString();
            adv = in.readParcelable(AdvBean.class.getClassLoader());
            // createTypedArrayList rebuilds each element with GameBean.CREATOR. A list written as
            // null by writeTypedList comes back as null rather than empty.
            RGame = in.createTypedArrayList(GameBean.CREATOR);
            palytype = in.createTypedArrayList(PalytypeBean.CREATOR);
            NGame = in.createTypedArrayList(GameBean.CREATOR);
            DGame = in.createTypedArrayList(GameBean.CREATOR);
            HGame = in.createTypedArrayList(GameBean.CREATOR);
            topicg = in.createTypedArrayList(TopicgBean.CREATOR);
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        private List<LessGameBean> lessThan;

        @c_2(a = "dGame")
        private String defaultGame;

        public List<LessGameBean> getLessThan() {
            return lessThan;
        }

        public void setLessThan(List<LessGameBean> lessThan) {
            this.lessThan = lessThan;
        }

        public String getDefaultGame() {
            return defaultGame;
        }

        public void setDefaultGame(String defaultGame) {
            this.defaultGame = defaultGame;
        }

        public AdvBean getAdv() {
            return adv;
        }

        public void setAdv(AdvBean adv) {
            this.adv = adv;
        }

        public List<GameBean> getRGame() {
            return RGame;
        }

        public void setRGame(List<GameBean> RGame) {
            this.RGame = RGame;
        }

        public List<PalytypeBean> getPalytype() {
            return palytype;
        }

        public void setPalytype(List<PalytypeBean> palytype) {
            this.palytype = palytype;
        }

        public List<GameBean> getNGame() {
            return NGame;
        }

        public void setNGame(List<GameBean> NGame) {
            this.NGame = NGame;
        }

        public List<GameBean> getDGame() {
            return DGame;
        }

        public void setDGame(List<GameBean> DGame) {
            this.DGame = DGame;
        }

        public List<GameBean> getHGame() {
            return HGame;
        }

        public void setHGame(List<GameBean> HGame) {
            this.HGame = HGame;
        }

        public List<TopicgBean> getTopicg() {
            return topicg;
        }

        public void setTopicg(List<TopicgBean> topicg) {
            this.topicg = topicg;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Must stay in the same order as the Parcel constructor above. Adding a field means
            // adding it at the same position on both sides.
            dest.writeString(defaultGame);
            dest.writeParcelable(adv, flags);
            dest.writeTypedList(RGame);
            dest.writeTypedList(palytype);
            dest.writeTypedList(NGame);
            dest.writeTypedList(DGame);
            dest.writeTypedList(HGame);
            dest.writeTypedList(topicg);
        }

        /**
         * Holds a play-type entry as an int value and a name. It writes codeValue before codeName,
         * the reverse of GridBean's order for the same field names, so the two classes' parcels
         * cannot be read as each other.
         */
        public static class PalytypeBean implements Parcelable {
            private int codeValue;
            private String codeName;

            protected PalytypeBean(Parcel in) {
                codeValue = in.readInt();
                codeName = in.readString();
            }

            public PalytypeBean() {
            }

            public static final Creator<PalytypeBean> CREATOR = new Creator<PalytypeBean>() {
                @Override
                public PalytypeBean createFromParcel(Parcel in) {
                    return new PalytypeBean(in);
                }

                @Override
                public PalytypeBean[] newArray(int size) {
                    return new PalytypeBean[size];
                }
            };

            public int getCodeValue() {
                return codeValue;
            }

            public void setCodeValue(int codeValue) {
                this.codeValue = codeValue;
            }

            public String getCodeName() {
                return codeName;
            }

            public void setCodeName(String codeName) {
                this.codeName = codeName;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // codeValue goes first here, and the constructor reads it back first as well.
                dest.writeInt(this.codeValue);
                dest.writeString(this.codeName);
            }
        }

        /**
         * Holds three ad lists. They are written and read as adv3, adv2, adv1, in that order on
         * both sides.
         */
        public static class AdvBean implements Parcelable {
            private List<GameAdvBean> adv3;
            private List<GameAdvBean> adv2;
            private List<GameAdvBean> adv1;

            public AdvBean() {
            }

            protected AdvBean(Parcel in) {
                adv3 = in.createTypedArrayList(GameAdvBean.CREATOR);
                adv2 = in.createTypedArrayList(GameAdvBean.CREATOR);
                adv1 = in.createTypedArrayList(GameAdvBean.CREATOR);
            }

            public static final Creator<AdvBean> CREATOR = new Creator<AdvBean>() {
                @Override
                public AdvBean createFromParcel(Parcel in) {
                    return new AdvBean(in);
                }

                @Override
                public AdvBean[] newArray(int size) {
                    return new AdvBean[size];
                }
            };

            public List<GameAdvBean> getAdv3() {
                return adv3;
            }

            public void setAdv3(List<GameAdvBean> adv3) {
                this.adv3 = adv3;
            }

            public List<GameAdvBean> getAdv2() {
                return adv2;
            }

            public void setAdv2(List<GameAdvBean> adv2) {
                this.adv2 = adv2;
            }

            public List<GameAdvBean> getAdv1() {
                return adv1;
            }

            public void setAdv1(List<GameAdvBean> adv1) {
                this.adv1 = adv1;
            }


            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeTypedList(adv3);
                dest.writeTypedList(adv2);
                dest.writeTypedList(adv1);
            }

        }

        /**
         * Holds one topic: its id, title, creator id, image address, sort value and the games it
         * contains. The parcel order is id, title, createUser, topicCdnImg, sort, gameInfos.
         */
        public static class TopicgBean implements Parcelable {
            private int id;
            private String title;
            private int createUser;
            private String topicCdnImg;
            private int sort;
            private List<GameBean> gameInfos;

            public TopicgBean() {
            }

            protected TopicgBean(Parcel in) {
                id = in.readInt();
                title = in.readString();
                createUser = in.readInt();
                topicCdnImg = in.readString();
                sort = in.readInt();
                // The game list comes last and is rebuilt through GameBean.CREATOR, so it matches
                // the writeTypedList call that ends writeToParcel.
                gameInfos = in.createTypedArrayList(GameBean.CREATOR);
            }

            public static final Creator<TopicgBean> CREATOR = new Creator<TopicgBean>() {
                @Override
                public TopicgBean createFromParcel(Parcel in) {
                    return new TopicgBean(in);
                }

                @Override
                public TopicgBean[] newArray(int size) {
                    return new TopicgBean[size];
                }
            };

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getCreateUser() {
                return createUser;
            }

            public void setCreateUser(int createUser) {
                this.createUser = createUser;
            }

            public String getTopicCdnImg() {
                return topicCdnImg;
            }

            public void setTopicCdnImg(String topicCdnImg) {
                this.topicCdnImg = topicCdnImg;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public List<GameBean> getGameInfos() {
                return gameInfos;
            }

            public void setGameInfos(List<GameBean> gameInfos) {
                this.gameInfos = gameInfos;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(id);
                dest.writeString(title);
                dest.writeInt(createUser);
                dest.writeString(topicCdnImg);
                dest.writeInt(sort);
                dest.writeTypedList(gameInfos);
            }

        }

    }
}
