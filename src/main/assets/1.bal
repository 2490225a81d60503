panel1|PanelWrapper|root|
label1|LabelWrapper|panel1|سفارش خدمات
menu|LabelWrapper|panel1|☰
label2|LabelWrapper|panel1|
label3|LabelWrapper|panel1|در حال دریافت قیمت ها
dstablayout1|de.amberhome.objects.TabLayoutWrapper|root|
ahviewpager1|de.amberhome.viewpager.AHViewPager|root|
