package top.valromex.donghova.core.data.local

import B1.T_2
import B1.c0_2
import B1.f_2
import dao.FirstDao
import dao.SecondDao
import dao.ThirdDao
import dao.FourthDao

@f_2
@c0_2
abstract class DonghovaDatabase : T_2() {
    abstract val firstDao: FirstDao
    abstract val secondDao: SecondDao
    abstract val thirdDao: ThirdDao
    abstract val fourthDao: FourthDao
}
