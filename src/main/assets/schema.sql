-- 应用数据库的表结构：第一次打开数据库时逐条执行（语句以分号结束）。
-- icon 存放图标的 drawable 资源 id。

CREATE TABLE IF NOT EXISTS jiaose (name TEXT, name_py TEXT, icon INTEGER, info TEXT, type TEXT);

CREATE TABLE IF NOT EXISTS weapon (name TEXT, name_py TEXT, icon INTEGER, info TEXT, type TEXT);

CREATE TABLE IF NOT EXISTS talent (name TEXT, icon INTEGER, info TEXT, type TEXT);

CREATE TABLE IF NOT EXISTS tool (name TEXT, icon INTEGER, info TEXT, type TEXT);

CREATE TABLE IF NOT EXISTS local_topic (id INTEGER PRIMARY KEY AUTOINCREMENT, type TEXT, title TEXT, content TEXT);

CREATE TABLE IF NOT EXISTS local_video (vid TEXT, date TEXT, title TEXT, imgmiddle TEXT, totaltime TEXT, playtimes TEXT, type TEXT);

CREATE TABLE IF NOT EXISTS tbl_topic (id INTEGER PRIMARY KEY AUTOINCREMENT, title, date, author, content);
